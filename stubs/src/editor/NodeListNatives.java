// Stand-in for the editor program: the natives of internal.aom.NodeListImpl.
package editor;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class NodeListNatives {

  private NodeListNatives() {
  }

  /** A node list over the given nodes, as its key. */
  public static long of(List<? extends Node> nodes) {
    return Keys.key(new NodeList() {
      public Node item(int index) {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
      }

      public int getLength() {
        return nodes.size();
      }
    });
  }

  private static NodeList list(long key) {
    return Keys.get(key, NodeList.class);
  }

  public static void dispose(long key) {
  }

  public static long item(long key, int index) {
    return Keys.key(list(key).item(index));
  }

  public static int getLength(long key) {
    return list(key).getLength();
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
