// Stand-in for the editor program: the natives of internal.aom.NodeImpl.
package editor;

import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.UserDataHandler;

public final class NodeNatives {

  /** The user data names each node was given, for getUserDataKeys. */
  private static final Map<Node, Set<String>> userDataKeys = new IdentityHashMap<>();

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
    Object feat = node(key).getFeature(feature, version);
    return feat instanceof Node ? Keys.key(feat) : 0;
  }

  public static String getTextContent(long key) {
    return node(key).getTextContent();
  }

  public static void setTextContent(long key, String text) {
    node(key).setTextContent(text);
  }
}
