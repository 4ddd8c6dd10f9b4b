// Stand-in for the editor program: the natives of internal.aom.NodeImpl.
package editor;

import org.w3c.dom.Node;

public final class NodeNatives {

  private NodeNatives() {
  }

  private static Node node(long key) {
    return Keys.get(key, Node.class);
  }

  public static void dispose(long key) {
  }

  public static short getNodeType(long key) {
    return node(key).getNodeType();
  }

  public static String getNodeName(long key) {
    return node(key).getNodeName();
  }
}
