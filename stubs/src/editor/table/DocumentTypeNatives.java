// Stand-in for the editor program: the table natives of internal.aom.DocumentTypeImpl.
package editor.table;

import static editor.table.Tables.*;

import java.util.ArrayList;
import java.util.List;

import editor.Keys;

import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.NamedNodeMap;

/**
 * A document type has the editor's table model when its DTD declares the model's table element;
 * for any other model name the answers are null (false).
 */
public final class DocumentTypeNatives {

  private DocumentTypeNatives() {
  }

  private static boolean has(long key, String model) {
    return MODEL.equals(model) && Keys.get(key, DTD.class).findElementDecl("table") != null;
  }

  private static long list(long key, String model, List<String> items) {
    return has(key, model) ? Keys.key(new ArrayList<>(items)) : 0;
  }

  public static long getTableModels(long key) {
    return Keys.key(new ArrayList<>(has(key, MODEL) ? List.of(MODEL) : List.of()));
  }

  /** The elements whose content may hold a table. */
  public static long tableModelWrappers(long key, String tableModel) {
    List<String> wrappers = new ArrayList<>();
    NamedNodeMap declarations = Keys.get(key, DTD.class).getElementDecls();
    for (int i = 0; i < declarations.getLength(); i++) {
      ElementDecl d = (ElementDecl) declarations.item(i);
      if (d.getContentElements() != null && d.getContentElements().contains("table"))
        wrappers.add(d.getNodeName());
    }
    return list(key, tableModel, wrappers);
  }

  public static long tableModelTags(long key, String tableModel) { return list(key, tableModel, TAGS); }

  public static boolean tableModelSupport(long key, String tableModel, String tag) {
    return has(key, tableModel) && TAGS.contains(tag);
  }

  /** The model has one kind of cell and row, the same for copies. */
  public static long tableModelCells(long key, String tableModel, boolean forCopy) {
    return list(key, tableModel, List.of("cell"));
  }

  public static String tableModelRow(long key, String tableModel, boolean forCopy) {
    return has(key, tableModel) ? "row" : null;
  }

  public static long tableModelTables(long key, String tableModel) {
    return list(key, tableModel, List.of("table"));
  }

  public static String tableModelTableTitle(long key, String tableModel) {
    return has(key, tableModel) ? "title" : null;
  }
}
