// Stand-in for the editor program: the table natives of internal.aom.table.TableObjectStoreImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.ArrayList;
import java.util.List;

import editor.Keys;

import org.w3c.dom.Element;

public final class TableObjectStoreNatives {

  private TableObjectStoreNatives() {
  }

  private static List<Object> items(long key) { return Keys.get(key, Store.class).items; }

  public static void addObject(long key, long key1) {
    Object o = Keys.get(key1);
    if (o != null && !items(key).contains(o))
      items(key).add(o);
  }

  public static void deleteObject(long key, long key1) { items(key).remove(Keys.get(key1)); }
  public static boolean findObject(long key, long key1) { return items(key).contains(Keys.get(key1)); }

  public static long item(long key, int which) {
    List<Object> items = items(key);
    return which >= 0 && which < items.size() ? Keys.key(items.get(which)) : 0;
  }

  public static int getLength(long key) { return items(key).size(); }

  /** The items, with each cell a multicell covers replaced by its spanning cell, once. */
  public static long multicellFilter(long key) {
    List<Object> list = new ArrayList<>();
    for (Object o : items(key)) {
      if (type(o) == TABLE_CELL) {
        G g = G.of(o);
        int[] p = g.pos((Element) o);
        o = g.owner[p[0]][p[1]];
      }
      if (!list.contains(o))
        list.add(o);
    }
    return store(list);
  }
}
