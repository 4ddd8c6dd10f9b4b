// Stand-in for the editor program: the natives of internal.aom.DOMStringListImpl.
package editor;

import java.util.List;

import org.w3c.dom.DOMStringList;

public final class DOMStringListNatives {

  private DOMStringListNatives() {
  }

  /** A DOM string list over the given strings, as its key. */
  public static long of(List<String> strings) {
    return Keys.key(new DOMStringList() {
      public String item(int index) {
        return index >= 0 && index < strings.size() ? strings.get(index) : null;
      }

      public int getLength() {
        return strings.size();
      }

      public boolean contains(String s) {
        return strings.contains(s);
      }
    });
  }

  private static DOMStringList list(long key) {
    return Keys.get(key, DOMStringList.class);
  }

  public static void dispose(long key) {
  }

  public static String item(long key, int index) {
    return list(key).item(index);
  }

  public static int getLength(long key) {
    return list(key).getLength();
  }

  public static boolean contains(long key, String s) {
    return list(key).contains(s);
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
