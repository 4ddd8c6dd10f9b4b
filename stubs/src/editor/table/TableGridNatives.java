// Stand-in for the editor program: the table natives of internal.aom.table.TableGridImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.table.TableException;

import editor.Keys;
import editor.table.Tables.G;
import editor.table.Tables.Rect;
import editor.table.Tables.Rule;

import org.w3c.dom.Element;

public final class TableGridNatives {

  private TableGridNatives() {
  }

  private static G g(long key) {
    return new G(Tables.get(key, TABLE_GRID));
  }

  static TableException badIndex(String what, int index) {
    return Tables.error(TableException.INVALID_INDEX_ERR, "no " + what + " " + index);
  }

  public static long cell(long key, int row, int column) {
    Element cell = g(key).cell(row, column);
    if (cell == null)
      throw Tables.error(TableException.INVALID_INDEX_ERR, "no cell at row " + row + ", column " + column);
    return Keys.key(cell);
  }

  /** The rule between grid points (startRow, startCol) and (endRow, endCol), one cell edge long. */
  public static long rule(long key, int startRow, int startCol, int endRow, int endCol) {
    G g = g(key);
    boolean horizontal = startRow == endRow;
    if (horizontal ? Math.abs(endCol - startCol) != 1 : startCol != endCol || Math.abs(endRow - startRow) != 1)
      throw Tables.error(TableException.INVALID_ORIENTATION_ERR, "a rule runs along one cell edge, across or down");
    Rule rule = horizontal ? g.rule(true, startRow, Math.min(startCol, endCol)) : g.rule(false, startCol, Math.min(startRow, endRow));
    if (rule == null)
      throw Tables.error(TableException.INVALID_INDEX_ERR, "no rule from " + startRow + "," + startCol + " to " + endRow + "," + endCol);
    return Keys.key(rule);
  }

  public static long row(long key, int which) {
    G g = g(key);
    if (which < 0 || which >= g.R())
      throw badIndex("row", which);
    return Keys.key(g.rows.get(which));
  }

  public static long column(long key, int which) {
    G g = g(key);
    if (which < 0 || which >= g.C())
      throw badIndex("column", which);
    return Keys.key(g.cols.get(which));
  }

  public static int getIndex(long key) {
    Element grid = Tables.get(key, TABLE_GRID);
    return Tables.kids(grid.getParentNode(), "grid").indexOf(grid);
  }

  public static int getColumnCount(long key) {
    return g(key).C();
  }

  public static int getRowCount(long key) {
    return g(key).R();
  }

  public static long getRows(long key) {
    return Tables.store(g(key).rows);
  }

  public static long getColumns(long key) {
    return Tables.store(g(key).cols);
  }

  public static long getCells(long key) {
    G g = g(key);
    return g.cells(0, g.R() - 1, 0, g.C() - 1);
  }

  /** The line (row or column) index after which to insert: after's, or the last. */
  private static int after(G g, boolean rows, long after) {
    if (after == 0)
      return rows ? g.R() : g.C();
    int i = (rows ? g.rows : g.cols).indexOf(Keys.get(after));
    if (i < 0)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "the " + (rows ? "row" : "column") + " is not in this grid");
    return i + 1;
  }

  /** Inserts rows (or columns) holding copies of a rectangle's cells, in the same columns (rows). */
  private static void insertCopies(long key, long rectangle, long after, boolean rows) {
    Rect rect = Keys.get(rectangle, Rect.class);
    G from = rect.g();
    int[] b = rect.box(from);
    G g = g(key);
    Tables.edit(g.grid);
    int at = after(g, rows, after), n = rows ? b[2] - b[0] + 1 : b[3] - b[1] + 1;
    if ((rows ? b[3] : b[2]) >= (rows ? g.C() : g.R()))
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "the rectangle does not fit in the grid");
    Tables.insert(g, rows, at, n);
    G to = new G(g.grid);
    for (int r = b[0]; r <= b[2]; r++)
      for (int c = b[1]; c <= b[3]; c++)
        Tables.copyCell(from.cells[r][c], rows ? to.cells[at + r - b[0]][c] : to.cells[r][at + c - b[1]]);
  }

  public static void insertRows(long key, long rectangle, long after) {
    insertCopies(key, rectangle, after, true);
  }

  public static void insertColumns(long key, long rectangle, long after) {
    insertCopies(key, rectangle, after, false);
  }

  /** Adds an empty row (column) after the given one or last; copy fills it from that one. */
  private static long add(long key, long after, boolean copy, boolean rows) {
    G g = g(key);
    Tables.edit(g.grid);
    int at = after(g, rows, after);
    Tables.insert(g, rows, at, 1);
    G to = new G(g.grid);
    Element line = (rows ? to.rows : to.cols).get(at);
    if (copy) {
      Tables.copyAttributes((rows ? g.rows : g.cols).get(at - 1), line);
      for (int i = 0; i < (rows ? g.C() : g.R()); i++)
        Tables.copyCell(g.at(rows, at - 1, i), to.at(rows, at, i));
    }
    return Keys.key(line);
  }

  public static long addRow(long key, long after, boolean copy) {
    return add(key, after, copy, true);
  }

  public static long addColumn(long key, long after, boolean copy) {
    return add(key, after, copy, false);
  }

  private static void delete(long key, long which, boolean rows) {
    G g = g(key);
    Tables.edit(g.grid);
    int i = (rows ? g.rows : g.cols).indexOf(Keys.get(which));
    if (i < 0)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "the " + (rows ? "row" : "column") + " is not in this grid");
    Tables.delete(g, rows, i);
  }

  public static void deleteRow(long key, long which) {
    delete(key, which, true);
  }

  public static void deleteColumn(long key, long which) {
    delete(key, which, false);
  }

  public static long getFirstGalleyCell(long key) {
    G g = g(key);
    return Keys.key(g.cell(0, 0));
  }

  public static long getLastGalleyCell(long key) {
    G g = g(key);
    for (int i = g.R() * g.C() - 1; i >= 0; i--) {
      Element cell = g.cells[i / g.C()][i % g.C()];
      if (cell != null && g.owner[i / g.C()][i % g.C()] == cell)
        return Keys.key(cell);
    }
    return 0;
  }

  private static long sibling(long key, int step) {
    Element grid = Tables.get(key, TABLE_GRID);
    List<Element> grids = Tables.kids(grid.getParentNode(), "grid");
    int i = grids.indexOf(grid) + step;
    return i >= 0 && i < grids.size() ? Keys.key(grids.get(i)) : 0;
  }

  public static long getGridAbove(long key) {
    return sibling(key, -1);
  }

  public static long getGridBelow(long key) {
    return sibling(key, 1);
  }

  /** The horizontal rules line by line, then the vertical ones. */
  public static long getRules(long key) {
    G g = g(key);
    List<Rule> rules = new ArrayList<>();
    for (int y = 0; y <= g.R(); y++)
      for (int x = 0; x < g.C(); x++)
        rules.add(g.rule(true, y, x));
    for (int x = 0; x <= g.C(); x++)
      for (int y = 0; y < g.R(); y++)
        rules.add(g.rule(false, x, y));
    return Tables.store(rules);
  }

  /** Moves the rows from before on into a new grid (with copies of the columns) after this one. */
  public static long split(long key, long before) {
    G g = g(key);
    Tables.edit(g.grid);
    int at = g.rows.indexOf(Keys.get(before));
    if (at < 1)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "the row is not a row of this grid after its first");
    for (int[] x : g.spans())
      if (x[0] < at && at <= x[2])
        throw Tables.error(TableException.INVALID_SPAN_ERR, "a multicell spans the split");
    Element grid = (Element) g.grid.cloneNode(false);
    for (Element c : g.cols)
      grid.appendChild(c.cloneNode(true));
    for (Element r : g.rows.subList(at, g.R()))
      grid.appendChild(r);
    g.grid.getParentNode().insertBefore(grid, g.grid.getNextSibling());
    return Keys.key(grid);
  }

  /** The rules on horizontal grid line row, between grid points startCol and endCol. */
  public static long hlineRuleList(long key, int row, int startCol, int endCol) {
    return g(key).rules(true, row, Math.min(startCol, endCol), Math.max(startCol, endCol) - 1);
  }

  public static long vlineRuleList(long key, int col, int startRow, int endRow) {
    return g(key).rules(false, col, Math.min(startRow, endRow), Math.max(startRow, endRow) - 1);
  }
}
