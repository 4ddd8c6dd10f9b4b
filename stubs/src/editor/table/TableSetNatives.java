// Stand-in for the editor program: the table natives of internal.aom.table.TableSetImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.List;

import editor.Keys;

import org.w3c.dom.Element;

public final class TableSetNatives {

  private TableSetNatives() {
  }

  private static Element set(long key) { return get(key, TABLE_SET); }
  private static List<Element> grids(long key) { return kids(set(key), "grid"); }
  public static int getGridCount(long key) { return grids(key).size(); }
  public static long getGrids(long key) { return store(grids(key)); }

  public static long grid(long key, int index) {
    List<Element> grids = grids(key);
    return index >= 0 && index < grids.size() ? Keys.key(grids.get(index)) : 0;
  }

  /** Puts a new grid after the given one of this set, or last. */
  private static long place(long key, Element grid, long after) {
    Element set = edit(set(key));
    Element ref = after == 0 ? null : get(after, TABLE_GRID);
    if (ref != null && ref.getParentNode() != set)
      throw error(INVALID_PARAMETER_ERR, "the grid is not in this table");
    set.insertBefore(grid, ref == null ? null : ref.getNextSibling());
    return Keys.key(grid);
  }

  /** A new grid of copies of the rectangle's cells and columns. */
  public static long insertGrid(long key, long rectangle, long grid) {
    Rect rect = Keys.get(rectangle, Rect.class);
    G from = rect.g();
    int[] b = rect.box(from);
    Element copy = Tables.grid(set(key).getOwnerDocument(), b[2] - b[0] + 1, b[3] - b[1] + 1);
    G to = new G(copy);
    for (int c = b[1]; c <= b[3]; c++) {
      copyAttributes(from.cols.get(c), to.cols.get(c - b[1]));
      for (int r = b[0]; r <= b[2]; r++)
        copyCell(from.cells[r][c], to.cells[r - b[0]][c - b[1]]);
    }
    return place(key, copy, grid);
  }

  /** A new empty grid; with balance its columns share the width evenly. */
  public static long addGrid(long key, int rows, int columns, long initialGrid, boolean balance) {
    if (rows < 1 || columns < 1)
      throw error(INVALID_PARAMETER_ERR, "a grid needs at least one row and one column");
    Element grid = Tables.grid(set(key).getOwnerDocument(), rows, columns);
    if (balance)
      for (Element c : kids(grid, "column"))
        c.setAttribute("width", String.format("%.4g%%", 100.0 / columns));
    return place(key, grid, initialGrid);
  }

  public static void deleteGrid(long key, long grid) {
    Element set = edit(set(key)), g = get(grid, TABLE_GRID);
    if (g.getParentNode() != set)
      throw error(INVALID_PARAMETER_ERR, "the grid is not in this table");
    if (grids(key).size() == 1)
      throw error(OPERATION_FAILED_ERR, "a table keeps at least one grid");
    set.removeChild(g);
  }

  public static long getMarkupRange(long key) { return range(set(key), false); }

  public static String getTitle(long key) {
    List<Element> titles = kids(set(key), "title");
    return titles.isEmpty() ? null : titles.get(0).getTextContent();
  }

  public static void setTitle(long key, String title) {
    if (title == null)
      throw error(INVALID_PARAMETER_ERR, "no title");
    title(edit(set(key)), title);
  }

  static void title(Element set, String text) {
    List<Element> titles = kids(set, "title");
    Element title = titles.isEmpty()
        ? (Element) set.insertBefore(set.getOwnerDocument().createElement("title"), set.getFirstChild()) : titles.get(0);
    title.setTextContent(text);
  }

  public static void deleteTitle(long key) {
    List<Element> titles = kids(edit(set(key)), "title");
    if (titles.isEmpty())
      throw error(OPERATION_FAILED_ERR, "the table has no title");
    set(key).removeChild(titles.get(0));
  }
}
