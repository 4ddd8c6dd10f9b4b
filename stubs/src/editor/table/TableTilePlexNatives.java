// Stand-in for the editor program: the table natives of internal.aom.table.TableTilePlexImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.ArrayList;
import java.util.List;

import editor.Keys;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A tile plex holds table objects and rectangles of one table set. getObjects takes one flag per
 * type code (set, grid, column, row, cell, rule, store, tile plex); a rectangle's cells count as
 * cells.
 */
public final class TableTilePlexNatives {

  private TableTilePlexNatives() {
  }

  private static List<Object> items(long key) { return Keys.get(key, Plex.class).items; }
  private static Element set(Object o) { return up(o instanceof Rect ? ((Rect) o).g().grid : o, TABLE_SET); }

  private static void add(long key, Object o, boolean valid) {
    List<Object> items = items(key);
    if (!valid || !items.isEmpty() && set(items.get(0)) != set(o))
      throw error(INVALID_PARAMETER_ERR, valid ? "a tile plex holds parts of one table" : "not a part of a table");
    if (!items.contains(o))
      items.add(o);
  }

  public static void addObject(long key, long object) {
    Object o = Keys.get(object);
    add(key, o, type(o) >= TABLE_SET && type(o) <= TABLE_RULE);
  }

  public static void addRectangle(long key, long rectangle) {
    Rect r = Keys.get(rectangle, Rect.class);
    add(key, r, r != null && r.valid());
  }

  public static void clear(long key) { items(key).clear(); }

  public static long clonePlex(long key) {
    Plex copy = new Plex();
    for (Object o : items(key))
      copy.items.add(o instanceof Rect && ((Rect) o).spanning == null ? new Rect(((Rect) o).a, ((Rect) o).b, null) : o);
    return Keys.key(copy);
  }

  public static boolean getEmpty(long key) { return items(key).isEmpty(); }

  /** Valid while all it holds is still in its table. */
  public static boolean getValid(long key) {
    for (Object o : items(key))
      if (o instanceof Rect ? !((Rect) o).valid() : type(o) == INVALID_TYPE || set(o) != set(items(key).get(0)))
        return false;
    return true;
  }

  private static List<Element> cells(long key) {
    List<Element> cells = new ArrayList<>();
    for (Object o : items(key))
      for (Element cell : o instanceof Rect && ((Rect) o).valid() ? new Box(Keys.key(o)).cells(-1, false)
          : type(o) == TABLE_CELL ? List.of((Element) o) : List.<Element>of())
        if (!cells.contains(cell))
          cells.add(cell);
    return cells;
  }

  public static long getObjects(long key, boolean sets, boolean grids, boolean columns, boolean rows,
      boolean cells, boolean rules, boolean stores, boolean tiles) {
    boolean[] by = { sets, grids, columns, rows, false, rules, stores, tiles };
    List<Object> list = new ArrayList<>();
    for (Object o : items(key))
      if (type(o) != INVALID_TYPE && by[type(o)])
        list.add(o);
    if (cells)
      list.addAll(cells(key));
    return store(list);
  }

  /** The rectangle around the given cells, if they lie in one grid. */
  private static long around(List<Element> cells) {
    if (cells.isEmpty())
      return 0;
    G g = G.of(cells.get(0));
    int[] b = { Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1 };
    for (Element cell : cells) {
      int[] p = g.pos(cell);
      if (p == null)
        return 0;
      b = new int[] { Math.min(b[0], p[0]), Math.min(b[1], p[1]), Math.max(b[2], p[0]), Math.max(b[3], p[1]) };
    }
    b = grow(g, b);
    return Keys.key(new Rect(g.cells[b[0]][b[1]], g.cells[b[2]][b[3]], null));
  }

  public static long getPasteRectangle(long key) { return around(cells(key)); }

  /** The rectangle around the cells it holds in the grid of that index. */
  public static long rectangle(long key, int gridIndex) {
    List<Element> cells = cells(key);
    cells.removeIf(c -> TableGridNatives.getIndex(Keys.key(c.getParentNode().getParentNode())) != gridIndex);
    return around(cells);
  }

  /** The type of what it holds if that can be pasted at the target, else INVALID_TYPE. */
  public static short pasteType(long key, long object) {
    short kind = INVALID_TYPE, at = type(Keys.get(object));
    for (Object o : items(key)) {
      short type = o instanceof Rect ? TABLE_CELL : type(o);
      if (kind != INVALID_TYPE && type != kind)
        return INVALID_TYPE;
      kind = type;
    }
    boolean fits = at == kind || at == TABLE_GRID && kind >= TABLE_COLUMN && kind <= TABLE_CELL || at == TABLE_SET && kind == TABLE_GRID;
    return fits ? kind : INVALID_TYPE;
  }

  /** Held, or inside something held: an element's descendants, a column's cells, a rectangle's cells. */
  public static boolean isSelected(long key, long object) {
    Object o = Keys.get(object);
    if (type(o) == INVALID_TYPE)
      return false;
    for (Object x : items(key)) {
      for (Node n = element(o); n != null; n = n.getParentNode())
        if (n == x)
          return true;
      if (type(x) == TABLE_COLUMN && type(o) == TABLE_CELL && TableCellNatives.getColumn(object) == Keys.key(x))
        return true;
    }
    return cells(key).contains(o);
  }

  /**
   * Deletes what it holds: tables, grids, rows and columns go, cells and rectangles are emptied,
   * rules become suppressed. Then it is empty.
   */
  public static void deleteFromDocument(long key) {
    List<Element> cells = cells(key);
    for (Object o : items(key)) {
      short type = type(o);
      if (type == TABLE_SET)
        edit(o).getParentNode().removeChild((Element) o);
      else if (type == TABLE_GRID)
        TableSetNatives.deleteGrid(Keys.key(((Element) o).getParentNode()), Keys.key(o));
      else if (type == TABLE_ROW || type == TABLE_COLUMN)
        delete(G.of(o), type == TABLE_ROW, (type == TABLE_ROW ? G.of(o).rows : G.of(o).cols).indexOf(o));
      else if (type == TABLE_RULE)
        TableObjectNatives.setAttribute(Keys.key(o), "suppressed", "yes");
    }
    for (Element cell : cells)
      if (type(cell) == TABLE_CELL)
        while (edit(cell).getFirstChild() != null)
          cell.removeChild(cell.getFirstChild());
    clear(key);
  }
}
