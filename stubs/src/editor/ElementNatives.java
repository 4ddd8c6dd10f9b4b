// Stand-in for the editor program: the natives of internal.aom.ElementImpl.
package editor;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.fenvovan.epic.AElement;
import com.fenvovan.epic.ANode;

import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;

public final class ElementNatives {

  /** The editor's own attributes of each element, kept out of the markup. */
  private static final Map<Node, Editor.Props> internal = new IdentityHashMap<>();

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
    return byTagName(element(key), name);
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

  // The editor's parts

  /** The declaration of an element in its document's DTD, or null. */
  static ElementDecl decl(Node element) {
    DocumentType doctype = element.getOwnerDocument().getDoctype();
    return doctype instanceof DTD ? ((DTD) doctype).findElementDecl(element.getNodeName()) : null;
  }

  public static short getTagContentType(long key) {
    ElementDecl decl = decl(element(key));
    if (decl == null)
      return AElement.UNDEFINED_CONTENT;
    switch (decl.getContentType()) {
      case ElementDecl.EMPTY: return AElement.EMPTY_CONTENT;
      case ElementDecl.ANY: return AElement.ANY_CONTENT;
      case ElementDecl.MIXED: return AElement.MIXED_CONTENT;
      default: return AElement.ELEMENT_CONTENT;
    }
  }

  /** The elements below from with the tag name, or all for "*", in document order; the list follows edits. */
  static long byTagName(Node from, String name) {
    return Keys.key(new NodeList() {
      public Node item(int index) {
        List<Node> found = below(from, name, new ArrayList<>());
        return index >= 0 && index < found.size() ? found.get(index) : null;
      }

      public int getLength() {
        return below(from, name, new ArrayList<>()).size();
      }
    });
  }

  private static List<Node> below(Node parent, String name, List<Node> found) {
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && (name.equals("*") || name.equals(child.getNodeName())))
        found.add(child);
      below(child, name, found);
    }
    return found;
  }

  /**
   * The elements below from that have the attribute (by name, or by namespace and local name when
   * ns), with any value (ATI_ATTR_ALL_VALUES) or the given one (ATI_ATTR_SPECIFIC_VALUE).
   */
  static long byAttribute(Node from, boolean ns, String uri, String name, String value, short match) {
    if (match != ANode.ATI_ATTR_ALL_VALUES && match != ANode.ATI_ATTR_SPECIFIC_VALUE)
      throw new DOMException(DOMException.INVALID_ACCESS_ERR, "unknown match type " + match);
    NodeList all = from instanceof Document ? ((Document) from).getElementsByTagName("*") : ((Element) from).getElementsByTagName("*");
    List<Node> found = new ArrayList<>();
    for (int i = 0; i < all.getLength(); i++) {
      Element element = (Element) all.item(i);
      Attr attr = ns ? element.getAttributeNodeNS(uri, name) : element.getAttributeNode(name);
      if (attr != null && (match == ANode.ATI_ATTR_ALL_VALUES || attr.getValue().equals(value)))
        found.add(element);
    }
    return NodeListNatives.of(found);
  }

  public static long getElementsByAttribute(long key, String name, String value, short match) {
    return byAttribute(element(key), false, null, name, value, match);
  }

  public static long getElementsByAttributeNS(long key, String uri, String localName, String value, short match) {
    return byAttribute(element(key), true, uri, localName, value, match);
  }

  public static String getInternalAttribute(long key, String name) {
    Editor.Props props = internal.get(element(key));
    return props == null ? null : (String) props.get(name);
  }

  /** A copy of the element's internal attributes; whole numbers as numbers unless valuesAsString. */
  public static long getInternalAttributes(long key, boolean valuesAsString) {
    Editor.Props copy = new Editor.Props();
    internal.getOrDefault(element(key), copy).forEach((name, value) ->
        copy.put(name, !valuesAsString && ((String) value).matches("-?\\d{1,9}") ? (Object) Integer.valueOf((String) value) : value));
    return Keys.key(copy);
  }

  public static boolean setInternalAttribute(long key, String name, String value) {
    if (name == null || name.isEmpty() || value == null)
      return false;
    internal.computeIfAbsent(element(key), e -> new Editor.Props()).put(name, value);
    return true;
  }

  public static boolean removeInternalAttribute(long key, String name) {
    Editor.Props props = internal.get(element(key));
    return props != null && props.remove(name) != null;
  }
}
