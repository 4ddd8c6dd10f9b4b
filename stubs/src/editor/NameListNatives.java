// Stand-in for the editor program: the natives of internal.aom.NameListImpl.
package editor;

import org.w3c.dom.NameList;

public final class NameListNatives {

  private NameListNatives() {
  }

  private static NameList list(long key) {
    return Keys.get(key, NameList.class);
  }

  public static void dispose(long key) {
  }

  public static String getName(long key, int index) {
    return list(key).getName(index);
  }

  public static String getNamespaceURI(long key, int index) {
    return list(key).getNamespaceURI(index);
  }

  public static int getLength(long key) {
    return list(key).getLength();
  }

  public static boolean contains(long key, String name) {
    return list(key).contains(name);
  }

  public static boolean containsNS(long key, String uri, String name) {
    return list(key).containsNS(uri, name);
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
