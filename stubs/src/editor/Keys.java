// Stand-in for the editor program: its object table.
package editor;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Gives each host object one non-zero key, the same object always the same key; 0 stands for
 * null. Objects stay in the table: several wrappers share a key, so dispose releases nothing. The
 * key also serves as the object's ACL id, and its OID is the key in hexadecimal.
 */
public final class Keys {

  private static final Map<Object, Long> keys = new IdentityHashMap<>();
  private static final Map<Long, Object> objects = new HashMap<>();
  private static long next = 1;

  private Keys() {
  }

  public static synchronized long key(Object object) {
    if (object == null)
      return 0;
    Long key = keys.get(object);
    if (key == null) {
      key = next++;
      keys.put(object, key);
      objects.put(key, object);
    }
    return key;
  }

  /** The object of a key, null for 0 or a key never given out. */
  @SuppressWarnings("unchecked")
  public static synchronized <T> T get(long key) {
    return (T) objects.get(key);
  }

  /** The object of a key if it is of the given type, else null. */
  public static <T> T get(long key, Class<T> type) {
    Object object = get(key);
    return type.isInstance(object) ? type.cast(object) : null;
  }

  public static String oid(Object object) {
    return object == null ? null : Long.toHexString(key(object));
  }

  public static Object byOid(String oid) {
    try {
      return get(Long.parseLong(oid, 16));
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
