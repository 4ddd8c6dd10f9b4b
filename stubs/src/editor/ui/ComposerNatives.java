// Stand-in for the editor program: its composers, the natives of internal.aom.ComposerImpl.
package editor.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

import com.fenvovan.epic.AOMException;

import editor.Editor;
import editor.Keys;
import editor.StringListNatives;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLPrintDriver;

/**
 * Two composers: XML writes a document's markup, Text its text content. Both take the open
 * document named by the parameter document (its name or path) and write to the file outputFile
 * in the character encoding encoding.
 */
public final class ComposerNatives {

  /** A composer of a type. */
  public static final class Composer {
    final String type;

    Composer(String type) {
      this.type = type;
    }
  }

  private static final List<String> TYPES = List.of("XML", "Text");

  /** Each parameter: name, label, type, documentation, required, enumeration values. */
  private static final String[][] PARAMS = {
    { "document", "Document", "string", "Name or path of the open document to compose", "true" },
    { "outputFile", "Output file", "file", "Path of the file to write", "true" },
    { "encoding", "Encoding", "enumeration", "Character encoding of the output", "false", "UTF-8", "UTF-16", "ISO-8859-1" },
  };

  private ComposerNatives() {
  }

  static Composer create(String type) {
    for (String t : TYPES)
      if (t.equalsIgnoreCase(type))
        return new Composer(t);
    throw new AOMException(AOMException.NOT_FOUND_ERR, "no composer of type " + type + "; there are " + TYPES);
  }

  private static String[] param(String name) {
    for (String[] p : PARAMS)
      if (p[0].equals(name))
        return p;
    return null;
  }

  public static void dispose(long key) {
  }

  /** Encoding UTF-8 and the active document, where there is one. */
  public static long getDefaultParameters(long key) {
    Editor.Props p = new Editor.Props();
    p.put("encoding", "UTF-8");
    if (Editor.active != null && Editor.doc(Editor.active).name != null)
      p.put("document", Editor.doc(Editor.active).name);
    return Keys.key(p);
  }

  /**
   * Composes with the default parameters overridden by params; false, with a message on the
   * error stream, when a required one is missing or a value is not usable.
   */
  public static boolean runPipeline(long key, long params) {
    Composer c = Keys.get(key, Composer.class);
    Editor.Props defaults = Keys.get(getDefaultParameters(key)), given = Keys.get(params, Editor.Props.class);
    String[] values = new String[PARAMS.length];
    for (int i = 0; i < PARAMS.length; i++) {
      String name = PARAMS[i][0];
      Object value = given != null && given.get(name) instanceof String ? given.get(name) : defaults.get(name);
      values[i] = (String) value;
      if ((values[i] == null || values[i].isEmpty()) && isParamRequired(key, name))
        return fail(c, "the required parameter " + name + " is missing");
    }
    XMLDocument document = null;
    for (XMLDocument d : Editor.documents) {
      Editor.Doc doc = Editor.doc(d);
      if (values[0].equals(doc.name) || doc.file != null && doc.file.equals(Editor.absolute(new File(values[0]))))
        document = d;
    }
    if (document == null)
      return fail(c, "no open document " + values[0]);
    if (!Arrays.asList(PARAMS[2]).subList(5, PARAMS[2].length).contains(values[2]))
      return fail(c, "no encoding " + values[2]);
    try (Writer out = new OutputStreamWriter(new FileOutputStream(values[1]), values[2])) {
      if (c.type.equals("Text"))
        out.write(document.getDocumentElement().getTextContent());
      else {
        XMLPrintDriver printer = new XMLPrintDriver(out);
        printer.setFormatPrettyPrint(false);
        printer.setEncoding(values[2]);
        out.write("<?xml version=\"1.0\" encoding=\"" + values[2] + "\"?>\n");
        printer.printChildNodes(document);
        printer.flush();
      }
    } catch (IOException e) {
      return fail(c, "cannot write " + values[1] + ": " + e.getMessage());
    }
    return true;
  }

  private static boolean fail(Composer c, String message) {
    System.err.println(c.type + " composer: " + message);
    return false;
  }

  public static String getParamLabel(long key, String name) {
    String[] p = param(name);
    return p == null ? null : p[1];
  }

  public static String getParamDocumentation(long key, String name) {
    String[] p = param(name);
    return p == null ? null : p[3];
  }

  public static String getParamType(long key, String name) {
    String[] p = param(name);
    return p == null ? null : p[2];
  }

  public static long getParamEnumerationValues(long key, String name) {
    String[] p = param(name);
    return p == null || p.length < 6 ? 0 : StringListNatives.of(Arrays.asList(p).subList(5, p.length));
  }

  public static boolean isParamRequired(long key, String name) {
    String[] p = param(name);
    return p != null && p[4].equals("true");
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
