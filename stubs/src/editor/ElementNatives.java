// Stand-in for the editor program: the natives of internal.aom.ElementImpl.
package editor;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.TypeInfo;

public final class ElementNatives {

  private ElementNatives() {
  }

  static Element element(long key) {
    return Keys.get(key, Element.class);
  }

  private static Attr attr(long key) {
    return Keys.get(key, Attr.class);
  }

  public static String getTagName(long key) {
    return element(key).getTagName();
  }

  public static String getAttribute(long key, String name) {
    return element(key).getAttribute(name);
  }

  public static void setAttribute(long key, String name, String value) {
    element(key).setAttribute(name, value);
  }

  public static void removeAttribute(long key, String name) {
    element(key).removeAttribute(name);
  }

  public static long getAttributeNode(long key, String name) {
    return Keys.key(element(key).getAttributeNode(name));
  }

  public static long setAttributeNode(long key, long attr) {
    return Keys.key(element(key).setAttributeNode(attr(attr)));
  }

  public static long removeAttributeNode(long key, long attr) {
    return Keys.key(element(key).removeAttributeNode(attr(attr)));
  }

  public static long getElementsByTagName(long key, String name) {
    return Keys.key(element(key).getElementsByTagName(name));
  }

  public static String getAttributeNS(long key, String uri, String localName) {
    return element(key).getAttributeNS(uri, localName);
  }

  public static void setAttributeNS(long key, String uri, String qualifiedName, String value) {
    element(key).setAttributeNS(uri, qualifiedName, value);
  }

  public static void removeAttributeNS(long key, String uri, String localName) {
    element(key).removeAttributeNS(uri, localName);
  }

  public static long getAttributeNodeNS(long key, String uri, String localName) {
    return Keys.key(element(key).getAttributeNodeNS(uri, localName));
  }

  public static long setAttributeNodeNS(long key, long attr) {
    return Keys.key(element(key).setAttributeNodeNS(attr(attr)));
  }

  public static long getElementsByTagNameNS(long key, String uri, String localName) {
    return Keys.key(element(key).getElementsByTagNameNS(uri, localName));
  }

  public static boolean hasAttribute(long key, String name) {
    return element(key).hasAttribute(name);
  }

  public static boolean hasAttributeNS(long key, String uri, String localName) {
    return element(key).hasAttributeNS(uri, localName);
  }

  public static void setIdAttribute(long key, String name, boolean isId) {
    element(key).setIdAttribute(name, isId);
  }

  public static void setIdAttributeNS(long key, String uri, String localName, boolean isId) {
    element(key).setIdAttributeNS(uri, localName, isId);
  }

  public static void setIdAttributeNode(long key, long attr, boolean isId) {
    element(key).setIdAttributeNode(attr(attr), isId);
  }

  public static TypeInfo getSchemaTypeInfo(long key) {
    return element(key).getSchemaTypeInfo();
  }
}
