// Stand-in for the editor program: the natives of internal.aom.DocumentImpl.
package editor;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

import com.fenvovan.epic.ADocument;
import com.fenvovan.epic.AOMException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLPrintDriver;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class DocumentNatives {

  private DocumentNatives() {
  }

  static Document document(long key) {
    return Keys.get(key, Document.class);
  }

  public static long getDoctype(long key) {
    return Keys.key(document(key).getDoctype());
  }

  public static long getImplementation(long key) {
    return Keys.key(document(key).getImplementation());
  }

  public static long getDocumentElement(long key) {
    return Keys.key(document(key).getDocumentElement());
  }

  public static long createElement(long key, String tagName) {
    return Keys.key(document(key).createElement(tagName));
  }

  public static long createDocumentFragment(long key) {
    return Keys.key(document(key).createDocumentFragment());
  }

  public static long createTextNode(long key, String data) {
    return Keys.key(document(key).createTextNode(data));
  }

  public static long createComment(long key, String data) {
    return Keys.key(document(key).createComment(data));
  }

  public static long createCDATASection(long key, String data) {
    return Keys.key(document(key).createCDATASection(data));
  }

  public static long createProcessingInstruction(long key, String target, String data) {
    return Keys.key(document(key).createProcessingInstruction(target, data));
  }

  public static long createAttribute(long key, String name) {
    return Keys.key(document(key).createAttribute(name));
  }

  public static long createEntityReference(long key, String name) {
    return Keys.key(document(key).createEntityReference(name));
  }

  public static long getElementsByTagName(long key, String tagName) {
    return ElementNatives.byTagName(document(key), tagName);
  }

  public static long importNode(long key, long node, boolean deep) {
    return Keys.key(document(key).importNode(NodeNatives.node(node), deep));
  }

  public static long createElementNS(long key, String uri, String qualifiedName) {
    return Keys.key(document(key).createElementNS(uri, qualifiedName));
  }

  public static long createAttributeNS(long key, String uri, String qualifiedName) {
    return Keys.key(document(key).createAttributeNS(uri, qualifiedName));
  }

  public static long getElementsByTagNameNS(long key, String uri, String localName) {
    return Keys.key(document(key).getElementsByTagNameNS(uri, localName));
  }

  public static long getElementById(long key, String id) {
    return Keys.key(document(key).getElementById(id));
  }

  public static String getDocumentURI(long key) {
    return document(key).getDocumentURI();
  }

  public static void setDocumentURI(long key, String uri) {
    document(key).setDocumentURI(uri);
  }

  public static long renameNode(long key, long node, String uri, String qualifiedName) {
    Node old = NodeNatives.node(node);
    String oldUri = old.getNamespaceURI(), oldName = old.getNodeName();
    Document document = document(key);
    Node renamed = document.renameNode(old, uri, qualifiedName);
    if (renamed == old) // XDK raises no event for a rename
      doc(key).edits.record(() -> document.renameNode(old, oldUri, oldName), () -> document.renameNode(old, uri, qualifiedName));
    return Keys.key(renamed);
  }

  public static long adoptNode(long key, long node) {
    return Keys.key(document(key).adoptNode(NodeNatives.node(node)));
  }

  public static DOMConfiguration getDomConfig(long key) {
    return document(key).getDomConfig();
  }

  public static String getInputEncoding(long key) {
    return document(key).getInputEncoding();
  }

  public static boolean getStrictErrorChecking(long key) {
    return document(key).getStrictErrorChecking();
  }

  public static void setStrictErrorChecking(long key, boolean strict) {
    document(key).setStrictErrorChecking(strict);
  }

  public static String getXmlEncoding(long key) {
    return document(key).getXmlEncoding();
  }

  public static boolean getXmlStandalone(long key) {
    return document(key).getXmlStandalone();
  }

  public static void setXmlStandalone(long key, boolean standalone) {
    document(key).setXmlStandalone(standalone);
  }

  public static String getXmlVersion(long key) {
    return document(key).getXmlVersion();
  }

  public static void setXmlVersion(long key, String version) {
    document(key).setXmlVersion(version);
  }

  public static void normalizeDocument(long key) {
    document(key).normalizeDocument();
  }

  // The editor's parts

  static Editor.Doc doc(long key) {
    return Editor.doc(Keys.get(key, XMLDocument.class));
  }

  public static String getName(long key) {
    return doc(key).name;
  }

  public static void setName(long key, String name) {
    doc(key).name = name;
  }

  public static String getDirectory(long key) {
    File file = doc(key).file;
    return file == null ? null : file.getParent();
  }

  public static boolean getModified(long key) {
    return doc(key).modified;
  }

  public static void setModified(long key, boolean modified) {
    doc(key).modified = modified;
  }

  public static long getProperties(long key) {
    return Keys.key(doc(key).properties);
  }

  public static String getOption(long key, String name) {
    Editor.Doc doc = doc(key);
    return doc.options.containsKey(name) ? doc.options.get(name) : Editor.options.get(name);
  }

  public static void setOption(long key, String name, String value) {
    if (name == null || name.isEmpty())
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "no option name");
    doc(key).options.put(name, value);
  }

  public static long getOptionNames(long key) {
    Set<String> names = new LinkedHashSet<>(doc(key).options.keySet());
    names.addAll(Editor.options.keySet());
    return StringListNatives.of(names);
  }

  /** XDK reads XML alone: a document is HTML markup when its root is html, none without a root. */
  public static short getMarkupType(long key) {
    Element root = document(key).getDocumentElement();
    return (short) (root == null ? ADocument.NO_MARKUP
        : root.getNodeName().equalsIgnoreCase("html") ? ADocument.HTML_MARKUP : ADocument.XML_MARKUP);
  }

  public static long getElementsByAttribute(long key, String name, String value, short match) {
    return ElementNatives.byAttribute(document(key), false, null, name, value, match);
  }

  public static long getElementsByAttributeNS(long key, String uri, String localName, String value, short match) {
    return ElementNatives.byAttribute(document(key), true, uri, localName, value, match);
  }

  /** The first name of the prefix (or "ent") and a number that the doctype declares no entity for. */
  public static String generateEntityName(long key, String prefix) {
    DocumentType doctype = document(key).getDoctype();
    String base = prefix == null || prefix.isEmpty() ? "ent" : prefix;
    for (int n = 1;; n++)
      if (doctype == null || doctype.getEntities().getNamedItem(base + n) == null)
        return base + n;
  }

  public static long cloneDocument(long key, int flags) {
    XMLDocument document = Keys.get(key, XMLDocument.class);
    XMLDocument clone = (XMLDocument) document.cloneNode(true);
    Element root = clone.getDocumentElement();
    if ((flags & ADocument.CLONE_NO_CONTENT) != 0 && root != null)
      while (root.getFirstChild() != null)
        root.removeChild(root.getFirstChild());
    Editor.Doc doc = Editor.doc(document), copy = Editor.doc(clone);
    if ((flags & ADocument.CLONE_NAME) != 0)
      copy.name = doc.name;
    if ((flags & ADocument.CLONE_LOCATION) != 0)
      copy.file = doc.file;
    return Keys.key(clone);
  }

  public static boolean close(long key) {
    return Editor.close(Keys.get(key, XMLDocument.class));
  }

  /**
   * Writes the document to fileName, or to its own file, which fileName then becomes; encoding,
   * publicId and systemId, where given, replace the document's own. SAVE_NOHEADER leaves out the
   * XML declaration.
   */
  public static void save(long key, int flags, String fileName, String encoding, String publicId, String systemId) {
    XMLDocument document = Keys.get(key, XMLDocument.class);
    Editor.Doc doc = Editor.doc(document);
    File file = fileName != null ? new File(fileName) : doc.file;
    if (file == null)
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "the document has no file yet: save it under a file name");
    if (fileName == null && doc.readOnly)
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "the document was opened read-only: save it under another file name");
    String charset = encoding != null ? encoding : document.getXmlEncoding() != null ? document.getXmlEncoding() : "UTF-8";
    if (encoding != null) // the declaration names the encoding written
      document.setEncoding(encoding);
    StringWriter text = new StringWriter();
    try (PrintWriter out = new PrintWriter(text)) {
      XMLPrintDriver printer = new XMLPrintDriver(out);
      printer.setFormatPrettyPrint(false);
      printer.setEncoding(charset);
      if ((flags & ADocument.SAVE_NOHEADER) == 0)
        printer.printXMLDecl(document);
      for (Node child = document.getFirstChild(); child != null; child = child.getNextSibling()) {
        printer.flush();
        if ((flags & ADocument.SAVE_NOHEADER) == 0 || child != document.getFirstChild())
          out.print('\n');
        if (child instanceof DocumentType && (publicId != null || systemId != null)) {
          DocumentType doctype = (DocumentType) child;
          String pub = publicId != null ? publicId : doctype.getPublicId();
          String sys = systemId != null ? systemId : doctype.getSystemId();
          String subset = doctype.getInternalSubset();
          // XML names no DTD by a public id alone: without a system id, the DOCTYPE names none
          out.print("<!DOCTYPE " + doctype.getName() + (sys == null ? "" : (pub != null ? " PUBLIC \"" + pub + "\"" : " SYSTEM")
              + " \"" + sys + "\"") + (subset != null && !subset.isEmpty() ? " [" + subset + "]" : "") + ">");
        } else
          printer.printNode((XMLNode) child);
      }
      printer.flush();
      out.print('\n');
      // a character the encoding cannot hold is written as a character reference
      CharsetEncoder encoder = Charset.forName(charset).newEncoder();
      StringBuilder encoded = new StringBuilder();
      text.toString().codePoints().forEach(c -> encoded.append(encoder.canEncode(Character.toString(c)) ? Character.toString(c) : "&#" + c + ";"));
      Files.write(file.toPath(), encoded.toString().getBytes(charset));
    } catch (IOException | IllegalArgumentException e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot save " + file + ": " + e);
    }
    if (fileName != null) {
      doc.file = Editor.absolute(file);
      doc.name = file.getName();
    }
    doc.modified = false;
  }

  public static void undo(long key) {
    doc(key).edits.undo();
  }

  public static void redo(long key) {
    doc(key).edits.redo();
  }

  public static void undoBoundary(long key, String name) {
    doc(key).edits.boundary();
  }

  public static void undoClear(long key) {
    doc(key).edits.clear();
  }

  public static void editBegin(long key) {
    doc(key).edits.begin();
  }

  public static void editEnd(long key, boolean ok) {
    doc(key).edits.end(ok);
  }
}
