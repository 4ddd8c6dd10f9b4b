// Stand-in for the editor program: the table natives of internal.aom.DocumentImpl.
package editor.table;

import static editor.table.Tables.*;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import editor.Keys;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DocumentNatives {

  private static final Map<Document, Plex> selections = new IdentityHashMap<>();

  private DocumentNatives() {
  }

  public static long getTables(long key) {
    NodeList tables = Keys.get(key, Document.class).getElementsByTagName("table");
    List<Node> list = new ArrayList<>();
    for (int i = 0; i < tables.getLength(); i++)
      list.add(tables.item(i));
    return store(list);
  }

  public static synchronized long getTableSelection(long key) {
    return Keys.key(selections.get(Keys.get(key, Document.class)));
  }

  public static synchronized void setTableSelection(long key, long t) {
    selections.put(Keys.get(key, Document.class), Keys.get(t, Plex.class));
  }
}
