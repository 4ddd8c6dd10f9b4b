// Stand-in for the editor program: the natives of internal.aom.DocumentImpl.
package editor;

import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.Document;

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
    return Keys.key(document(key).getElementsByTagName(tagName));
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
    return Keys.key(document(key).renameNode(NodeNatives.node(node), uri, qualifiedName));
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
}
