// Stand-in for the editor program: the natives of internal.aom.NodeImpl.
package editor;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import com.fenvovan.epic.AOMException;

import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.UserDataHandler;

public final class NodeNatives {

  /** The user data names each node was given, for getUserDataKeys. */
  private static final Map<Node, Set<String>> userDataKeys = new IdentityHashMap<>();

  /** The icons the editor shows for nodes: {icon, second icon}. */
  private static final Map<Node, String[]> icons = new IdentityHashMap<>();

  private NodeNatives() {
  }

  static Node node(long key) {
    return Keys.get(key, Node.class);
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }

  public static short getNodeType(long key) {
    return node(key).getNodeType();
  }

  public static String getNodeName(long key) {
    return node(key).getNodeName();
  }

  public static String getNodeValue(long key) {
    return node(key).getNodeValue();
  }

  public static void setNodeValue(long key, String value) {
    node(key).setNodeValue(value);
  }

  public static long getParentNode(long key) {
    return Keys.key(node(key).getParentNode());
  }

  public static long getChildNodes(long key) {
    return Keys.key(node(key).getChildNodes());
  }

  public static long getFirstChild(long key) {
    return Keys.key(node(key).getFirstChild());
  }

  public static long getLastChild(long key) {
    return Keys.key(node(key).getLastChild());
  }

  public static long getPreviousSibling(long key) {
    return Keys.key(node(key).getPreviousSibling());
  }

  public static long getNextSibling(long key) {
    return Keys.key(node(key).getNextSibling());
  }

  public static long getAttributes(long key) {
    return Keys.key(node(key).getAttributes());
  }

  public static long insertBefore(long key, long child, long ref) {
    return Keys.key(node(key).insertBefore(node(child), node(ref)));
  }

  public static long replaceChild(long key, long child, long old) {
    return Keys.key(node(key).replaceChild(node(child), node(old)));
  }

  public static long removeChild(long key, long old) {
    return Keys.key(node(key).removeChild(node(old)));
  }

  public static long appendChild(long key, long child) {
    return Keys.key(node(key).appendChild(node(child)));
  }

  public static boolean hasChildNodes(long key) {
    return node(key).hasChildNodes();
  }

  public static long getOwnerDocument(long key) {
    return Keys.key(node(key).getOwnerDocument());
  }

  public static long cloneNode(long key, boolean deep) {
    return Keys.key(node(key).cloneNode(deep));
  }

  public static String getNamespaceURI(long key) {
    return node(key).getNamespaceURI();
  }

  public static String getPrefix(long key) {
    return node(key).getPrefix();
  }

  public static void setPrefix(long key, String prefix) {
    node(key).setPrefix(prefix);
  }

  public static String getLocalName(long key) {
    return node(key).getLocalName();
  }

  public static void normalize(long key) {
    node(key).normalize();
  }

  public static boolean isSupported(long key, String feature, String version) {
    return node(key).isSupported(feature, version);
  }

  public static boolean hasAttributes(long key) {
    return node(key).hasAttributes();
  }

  public static String getBaseURI(long key) {
    return node(key).getBaseURI();
  }

  public static boolean isSameNode(long key, long other) {
    return key == other;
  }

  public static String lookupNamespacePrefix(long key, String uri, boolean useDefault) {
    Node node = node(key);
    return useDefault && node.isDefaultNamespace(uri) ? null : node.lookupPrefix(uri);
  }

  public static boolean isDefaultNamespace(long key, String uri) {
    return node(key).isDefaultNamespace(uri);
  }

  public static String lookupNamespaceURI(long key, String prefix) {
    return node(key).lookupNamespaceURI(prefix);
  }

  public static boolean isEqualNode(long key, long other) {
    return node(key).isEqualNode(node(other));
  }

  public static Object setUserData(long key, String name, Object data, Object handler) {
    Node node = node(key);
    userDataKeys.computeIfAbsent(node, n -> new LinkedHashSet<>()).add(name);
    return node.setUserData(name, data, (UserDataHandler) handler);
  }

  public static Object getUserData(long key, String name) {
    return node(key).getUserData(name);
  }

  public static short compareDocumentPosition(long key, long other) {
    return node(key).compareDocumentPosition(node(other));
  }

  public static long getFeature(long key, String feature, String version) {
    return node(key).isSupported(feature, version) ? key : 0;
  }

  public static String getTextContent(long key) {
    return node(key).getTextContent();
  }

  public static void setTextContent(long key, String text) {
    node(key).setTextContent(text);
  }

  // The editor's parts

  /** An element's content model as its DTD declares it, e.g. (title,para*); null if undeclared. */
  public static String getContentModel(long key) {
    Node node = node(key);
    ElementDecl decl = node instanceof Element ? ElementNatives.decl(node) : null;
    if (decl == null)
      return null;
    if (decl.getContentType() == ElementDecl.EMPTY || decl.getContentType() == ElementDecl.ANY)
      return decl.getContentType() == ElementDecl.EMPTY ? "EMPTY" : "ANY";
    String model = model(decl.getParseTree());
    return model.startsWith("(") ? model : "(" + model + ")";
  }

  private static String model(Node part) {
    switch (part.getNodeType()) {
      case ElementDecl.ELEMENT:
        return part.getNodeName().equals("PCDATA") ? "#PCDATA" : part.getNodeName();
      case ElementDecl.OR:
      case ElementDecl.COMMA:
        StringJoiner group = new StringJoiner(part.getNodeType() == ElementDecl.OR ? "|" : ",", "(", ")");
        for (Node child = part.getFirstChild(); child != null; child = child.getNextSibling()) {
          String inner = model(child); // XDK keeps (a,b,c) as ((a,b),c)
          group.add(child.getNodeType() == part.getNodeType() && child == part.getFirstChild() ? inner.substring(1, inner.length() - 1) : inner);
        }
        return group.toString();
      default:
        String inner = model(part.getFirstChild());
        if (inner.equals("#PCDATA")) // XDK keeps (#PCDATA) as (#PCDATA)*
          return "(#PCDATA)";
        return inner + (part.getNodeType() == ElementDecl.QMARK ? "?" : part.getNodeType() == ElementDecl.ASTERISK ? "*" : "+");
    }
  }

  /**
   * The path from top (the document's root when 0) down to the node: element names, with their
   * attributes when flags is not 0, and the data of text, comments and the like, cut after
   * textCutoff characters when that is not negative. 0 when top is not above the node.
   */
  public static long contextPath(long key, long top, int textCutoff, int flags) {
    Node stop = node(top);
    LinkedList<String> path = new LinkedList<>();
    for (Node n = node(key); n != null && n.getNodeType() != Node.DOCUMENT_NODE; n = n.getParentNode()) {
      if (n instanceof CharacterData) {
        String data = ((CharacterData) n).getData();
        path.addFirst(textCutoff >= 0 && data.length() > textCutoff ? data.substring(0, textCutoff) : data);
      } else {
        StringBuilder entry = new StringBuilder(n.getNodeName());
        NamedNodeMap attrs = n.getAttributes();
        for (int i = 0; flags != 0 && attrs != null && i < attrs.getLength(); i++)
          entry.append(' ').append(attrs.item(i).getNodeName()).append("=\"").append(attrs.item(i).getNodeValue()).append('"');
        path.addFirst(entry.toString());
      }
      if (n == stop)
        return DOMStringListNatives.of(path);
    }
    return stop == null ? DOMStringListNatives.of(path) : 0;
  }

  public static String getIcon(long key) {
    return icons.getOrDefault(node(key), new String[2])[0];
  }

  public static void setIcon(long key, String icon) {
    icons.computeIfAbsent(node(key), n -> new String[2])[0] = icon;
  }

  public static String getIcon2(long key) {
    return icons.getOrDefault(node(key), new String[2])[1];
  }

  public static void setIcon2(long key, String icon) {
    icons.computeIfAbsent(node(key), n -> new String[2])[1] = icon;
  }

  public static long getUserDataKeys(long key) {
    Node node = node(key);
    List<String> names = new ArrayList<>();
    for (String name : userDataKeys.getOrDefault(node, Set.of()))
      if (node.getUserData(name) != null)
        names.add(name);
    return DOMStringListNatives.of(names);
  }

  /**
   * The file of the graphic an element refers to through an attribute naming an unparsed entity:
   * the entity's system id, or with fullPath the absolute path of the file it names.
   */
  public static String getGraphicPath(long key, boolean fullPath) {
    Node node = node(key);
    DocumentType doctype = node.getOwnerDocument() == null ? null : node.getOwnerDocument().getDoctype();
    NamedNodeMap attrs = node.getAttributes();
    for (int i = 0; doctype != null && attrs != null && i < attrs.getLength(); i++) {
      Entity entity = (Entity) doctype.getEntities().getNamedItem(attrs.item(i).getNodeValue());
      if (entity != null && entity.getNotationName() != null && entity.getSystemId() != null) {
        String id = entity.getSystemId();
        if (!fullPath)
          return id;
        URI uri = URI.create(node.getOwnerDocument().getDocumentURI()).resolve(id);
        return "file".equals(uri.getScheme()) ? new File(uri).getPath() : uri.toString();
      }
    }
    throw new AOMException(AOMException.NOT_FOUND_ERR, node.getNodeName() + " refers to no graphic");
  }
}
