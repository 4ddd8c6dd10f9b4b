// Stand-in for the editor program: the natives of internal.aom.PropertyMapImpl.
package editor;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.PropertyMap;

/** A property map is an Editor.Props; a change through these natives marks it modified. */
public final class PropertyMapNatives {

  private PropertyMapNatives() {
  }

  private static Editor.Props map(long key) {
    return Keys.get(key, Editor.Props.class);
  }

  private static void put(long key, String name, Object value) {
    Editor.Props map = map(key);
    map.put(name, value);
    map.modified = true;
  }

  public static void dispose(long key) {
  }

  public static long getKeys(long key) {
    return StringListNatives.of(map(key).keySet());
  }

  public static boolean containsKey(long key, String name) {
    return map(key).containsKey(name);
  }

  public static short getDataType(long key, String name) {
    Object value = map(key).get(name);
    return value instanceof Integer ? PropertyMap.TYPE_NUMBER : value instanceof String ? PropertyMap.TYPE_STRING
        : value instanceof List ? PropertyMap.TYPE_STRINGLIST : PropertyMap.TYPE_UNKNOWN;
  }

  public static int getNumber(long key, String name) {
    Object value = map(key).get(name);
    return value instanceof Integer ? (Integer) value : 0;
  }

  public static String getString(long key, String name) {
    Object value = map(key).get(name);
    return value instanceof String ? (String) value : null;
  }

  public static long getStringList(long key, String name) {
    Object value = map(key).get(name);
    return value instanceof List ? Keys.key(value) : 0;
  }

  public static void putNumber(long key, String name, int number) {
    put(key, name, number);
  }

  public static void putString(long key, String name, String value) {
    put(key, name, value);
  }

  public static void putStringList(long key, String name, long list) {
    put(key, name, list == 0 ? new ArrayList<String>() : new ArrayList<>(StringListNatives.list(list)));
  }

  public static void remove(long key, String name) {
    Editor.Props map = map(key);
    if (map.containsKey(name)) {
      map.remove(name);
      map.modified = true;
    }
  }

  public static boolean getModified(long key) {
    return map(key).modified;
  }

  public static void setModified(long key, boolean flag) {
    map(key).modified = flag;
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
