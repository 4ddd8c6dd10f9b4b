// Stand-in for the editor program: the natives of internal.aom.StringListImpl.
package editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.fenvovan.epic.AOMException;

/** A string list is a java.util.List of String; items past the end read as null. */
public final class StringListNatives {

  private StringListNatives() {
  }

  @SuppressWarnings("unchecked")
  static List<String> list(long key) {
    return Keys.get(key, List.class);
  }

  /** A new string list holding the given strings, as its key. */
  public static long of(Iterable<String> strings) {
    List<String> list = new ArrayList<>();
    strings.forEach(list::add);
    return Keys.key(list);
  }

  public static void dispose(long key) {
  }

  public static int getLength(long key) {
    return list(key).size();
  }

  public static void setLength(long key, int length) {
    List<String> list = list(key);
    if (length < 0)
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "negative length " + length);
    if (length < list.size())
      list.subList(length, list.size()).clear();
    else
      list.addAll(Collections.nCopies(length - list.size(), null));
  }

  public static String item(long key, int position) {
    List<String> list = list(key);
    return position >= 0 && position < list.size() ? list.get(position) : null;
  }

  public static void setItem(long key, int position, String value) {
    List<String> list = list(key);
    if (position < 0 || position >= list.size())
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "no item " + position + " in a list of " + list.size());
    list.set(position, value);
  }

  public static void append(long key, String value) {
    list(key).add(value);
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
