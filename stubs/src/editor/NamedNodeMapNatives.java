// Stand-in for the editor program: the natives of internal.aom.NamedNodeMapImpl.
package editor;

import org.w3c.dom.NamedNodeMap;

public final class NamedNodeMapNatives {

  private NamedNodeMapNatives() {
  }

  private static NamedNodeMap map(long key) {
    return Keys.get(key, NamedNodeMap.class);
  }

  public static void dispose(long key) {
  }

  public static long getNamedItem(long key, String name) {
    return Keys.key(map(key).getNamedItem(name));
  }

  public static long setNamedItem(long key, long node) {
    return Keys.key(map(key).setNamedItem(NodeNatives.node(node)));
  }

  public static long removeNamedItem(long key, String name) {
    return Keys.key(map(key).removeNamedItem(name));
  }

  public static long item(long key, int index) {
    return Keys.key(map(key).item(index));
  }

  public static int getLength(long key) {
    return map(key).getLength();
  }

  public static long getNamedItemNS(long key, String uri, String localName) {
    return Keys.key(map(key).getNamedItemNS(uri, localName));
  }

  public static long setNamedItemNS(long key, long node) {
    return Keys.key(map(key).setNamedItemNS(NodeNatives.node(node)));
  }

  public static long removeNamedItemNS(long key, String uri, String localName) {
    return Keys.key(map(key).removeNamedItemNS(uri, localName));
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
