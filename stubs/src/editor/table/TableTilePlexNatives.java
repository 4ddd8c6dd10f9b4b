// Stand-in for the editor program: the table natives of internal.aom.table.TableTilePlexImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.table.TableException;

import editor.Keys;
import editor.table.Tables.G;
import editor.table.Tables.Plex;
import editor.table.Tables.Rect;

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

  private static Plex plex(long key) {
    return Keys.get(key, Plex.class);
  }

  private static Element set(Object o) {
    return Tables.up(o instanceof Rect ? ((Rect) o).g().grid : o, TABLE_SET);
  }

  private static void add(Plex p, Object o) {
    Object first = !p.objects.isEmpty() ? p.objects.get(0) : p.rects.isEmpty() ? null : p.rects.get(0);
    if (first != null && set(first) != set(o))
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "a tile plex holds parts of one table");
    if (o instanceof Rect && !p.rects.contains(o))
      p.rects.add((Rect) o);
    else if (!(o instanceof Rect) && !p.objects.contains(o))
      p.objects.add(o);
  }

  public static void addObject(long key, long object) {
    Object o = Keys.get(object);
    if (Tables.type(o) < TABLE_SET || Tables.type(o) > TABLE_RULE)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "not a part of a table");
    add(plex(key), o);
  }

  public static void addRectangle(long key, long rectangle) {
    Rect r = Keys.get(rectangle, Rect.class);
    if (r == null || !r.valid())
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "not a rectangle of a grid");
    add(plex(key), r);
  }

  public static void clear(long key) {
    plex(key).objects.clear();
    plex(key).rects.clear();
  }

  public static long clonePlex(long key) {
    Plex p = plex(key), copy = new Plex();
    copy.objects.addAll(p.objects);
    for (Rect r : p.rects)
      copy.rects.add(r.spanning != null ? r : new Rect(r.a, r.b, null));
    return Keys.key(copy);
  }

  public static boolean getEmpty(long key) {
    return plex(key).objects.isEmpty() && plex(key).rects.isEmpty();
  }

  /** Valid while all it holds is still in one table. */
  public static boolean getValid(long key) {
    Plex p = plex(key);
    List<Object> all = new ArrayList<>(p.objects);
    all.addAll(p.rects);
    for (Object o : all)
      if (o instanceof Rect ? !((Rect) o).valid() : Tables.type(o) == INVALID_TYPE || set(o) != set(all.get(0)))
        return false;
    return true;
  }

  /** The cells it holds, its rectangles' too. */
  private static List<Element> cells(Plex p) {
    List<Element> cells = new ArrayList<>();
    for (Object o : p.objects)
      if (Tables.type(o) == TABLE_CELL)
        cells.add((Element) o);
    for (Rect r : p.rects)
      if (r.valid()) {
        G g = r.g();
        int[] b = r.box(g);
        for (int i = b[0]; i <= b[2]; i++)
          for (int j = b[1]; j <= b[3]; j++)
            if (!cells.contains(g.cells[i][j]))
              cells.add(g.cells[i][j]);
      }
    return cells;
  }

  public static long getObjects(long key, boolean sets, boolean grids, boolean columns, boolean rows,
      boolean cells, boolean rules, boolean stores, boolean tiles) {
    boolean[] by = { sets, grids, columns, rows, cells, rules, stores, tiles };
    List<Object> list = new ArrayList<>();
    for (Object o : plex(key).objects)
      if (Tables.type(o) != INVALID_TYPE && by[Tables.type(o)] && Tables.type(o) != TABLE_CELL)
        list.add(o);
    if (cells)
      list.addAll(cells(plex(key)));
    return Tables.store(list);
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
    b = Tables.grow(g, b);
    return Keys.key(new Rect(g.cells[b[0]][b[1]], g.cells[b[2]][b[3]], null));
  }

  public static long getPasteRectangle(long key) {
    return around(cells(plex(key)));
  }

  /** The rectangle around the cells it holds in the table's grid of that index. */
  public static long rectangle(long key, int count) {
    List<Element> cells = cells(plex(key));
    if (cells.isEmpty())
      return 0;
    List<Element> grids = Tables.kids(set(cells.get(0)), "grid");
    if (count < 0 || count >= grids.size())
      return 0;
    cells.removeIf(c -> c.getParentNode().getParentNode() != grids.get(count));
    return around(cells);
  }

  /** The type of what it holds if that can be pasted at the target, else INVALID_TYPE. */
  public static short pasteType(long key, long object) {
    Plex p = plex(key);
    short kind = p.rects.isEmpty() ? INVALID_TYPE : TABLE_CELL;
    for (Object o : p.objects) {
      if (kind != INVALID_TYPE && Tables.type(o) != kind)
        return INVALID_TYPE;
      kind = Tables.type(o);
    }
    short at = Tables.type(Keys.get(object));
    boolean fits = at == kind || at == TABLE_GRID && (kind == TABLE_ROW || kind == TABLE_COLUMN || kind == TABLE_CELL)
        || at == TABLE_SET && kind == TABLE_GRID;
    return kind != INVALID_TYPE && fits ? kind : INVALID_TYPE;
  }

  /** Held, or inside something held: an element's descendants, a column's cells, a rectangle's cells. */
  public static boolean isSelected(long key, long object) {
    Object o = Keys.get(object);
    if (Tables.type(o) == INVALID_TYPE)
      return false;
    for (Object x : plex(key).objects) {
      if (x == o)
        return true;
      for (Node n = Tables.element(o); x instanceof Element && n != null; n = n.getParentNode())
        if (n == x)
          return true;
      if (Tables.type(x) == TABLE_COLUMN && Tables.type(o) == TABLE_CELL) {
        G g = G.of(o);
        if (g.cols.get(g.pos((Element) o)[1]) == x)
          return true;
      }
    }
    return Tables.type(o) == TABLE_CELL && cells(plex(key)).contains(o);
  }

  /**
   * Deletes what it holds: tables, grids, rows and columns go, cells and rectangles are emptied,
   * rules become suppressed. Then it is empty.
   */
  public static void deleteFromDocument(long key) {
    Plex p = plex(key);
    for (Object o : p.objects) {
      short type = Tables.type(o);
      if (type == TABLE_SET) {
        Tables.edit(o).getParentNode().removeChild((Element) o);
      } else if (type == TABLE_GRID) {
        TableSetNatives.deleteGrid(Keys.key(((Element) o).getParentNode()), Keys.key(o));
      } else if (type == TABLE_ROW || type == TABLE_COLUMN) {
        G g = G.of(o);
        Tables.edit(o);
        Tables.delete(g, type == TABLE_ROW, (type == TABLE_ROW ? g.rows : g.cols).indexOf(o));
      } else if (type == TABLE_RULE) {
        TableObjectNatives.setAttribute(Keys.key(o), "suppressed", "yes");
      }
    }
    for (Element cell : cells(p))
      if (Tables.type(cell) == TABLE_CELL)
        while (Tables.edit(cell).getFirstChild() != null)
          cell.removeChild(cell.getFirstChild());
    clear(key);
  }
}
