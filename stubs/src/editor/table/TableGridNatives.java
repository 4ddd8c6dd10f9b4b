// Stand-in for the editor program: the table natives of internal.aom.table.TableGridImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.ArrayList;
import java.util.List;

import editor.Keys;

import org.w3c.dom.Element;

/** Rows and columns are the same edits with the two swapped (rows true or false). */
public final class TableGridNatives {

  private TableGridNatives() {
  }

  private static G g(long key) { return new G(get(key, TABLE_GRID)); }

  public static long cell(long key, int row, int column) {
    Element cell = g(key).cell(row, column);
    if (cell == null)
      throw error(INVALID_INDEX_ERR, "no cell at row " + row + ", column " + column);
    return Keys.key(cell);
  }

  /** The rule between grid points (startRow, startCol) and (endRow, endCol), one cell edge apart. */
  public static long rule(long key, int startRow, int startCol, int endRow, int endCol) {
    boolean h = startRow == endRow;
    if (h ? Math.abs(endCol - startCol) != 1 : startCol != endCol || Math.abs(endRow - startRow) != 1)
      throw error(INVALID_ORIENTATION_ERR, "a rule runs along one cell edge, across or down");
    Rule rule = h ? g(key).rule(true, startRow, Math.min(startCol, endCol)) : g(key).rule(false, startCol, Math.min(startRow, endRow));
    if (rule == null)
      throw error(INVALID_INDEX_ERR, "no rule from " + startRow + "," + startCol + " to " + endRow + "," + endCol);
    return Keys.key(rule);
  }

  private static long line(long key, int which, boolean rows) {
    List<Element> lines = rows ? g(key).rows : g(key).cols;
    if (which < 0 || which >= lines.size())
      throw error(INVALID_INDEX_ERR, "no " + (rows ? "row " : "column ") + which);
    return Keys.key(lines.get(which));
  }

  public static long row(long key, int which) { return line(key, which, true); }
  public static long column(long key, int which) { return line(key, which, false); }

  private static long sibling(long key, int step) {
    Element grid = get(key, TABLE_GRID);
    List<Element> grids = kids(grid.getParentNode(), "grid");
    int i = grids.indexOf(grid) + step;
    return i >= 0 && i < grids.size() ? Keys.key(grids.get(i)) : 0;
  }

  public static int getIndex(long key) {
    Element grid = get(key, TABLE_GRID);
    return kids(grid.getParentNode(), "grid").indexOf(grid);
  }

  public static long getGridAbove(long key) { return sibling(key, -1); }
  public static long getGridBelow(long key) { return sibling(key, 1); }
  public static int getColumnCount(long key) { return g(key).C; }
  public static int getRowCount(long key) { return g(key).R; }
  public static long getRows(long key) { return store(g(key).rows); }
  public static long getColumns(long key) { return store(g(key).cols); }
  public static long getCells(long key) { return store(galley(get(key, TABLE_GRID), false)); }

  private static int index(G g, long line, boolean rows) {
    int i = (rows ? g.rows : g.cols).indexOf(Keys.get(line));
    if (i < 0)
      throw error(INVALID_PARAMETER_ERR, "the " + (rows ? "row" : "column") + " is not in this grid");
    return i;
  }

  /** Where new rows (columns) go: after the given one, or last. */
  private static int after(G g, long after, boolean rows) {
    return after == 0 ? (rows ? g.R : g.C) : index(g, after, rows) + 1;
  }

  /** Inserts rows (columns) holding copies of a rectangle's cells, in the same columns (rows). */
  private static void insert(long key, long rectangle, long after, boolean rows) {
    Rect rect = Keys.get(rectangle, Rect.class);
    G from = rect.g(), g = g(key);
    int[] b = rect.box(from);
    int at = after(g, after, rows);
    if ((rows ? b[3] : b[2]) >= (rows ? g.C : g.R))
      throw error(INVALID_PARAMETER_ERR, "the rectangle does not fit in the grid");
    Tables.insert(g, rows, at, rows ? b[2] - b[0] + 1 : b[3] - b[1] + 1);
    G to = new G(g.grid);
    for (int r = b[0]; r <= b[2]; r++)
      for (int c = b[1]; c <= b[3]; c++)
        copyCell(from.cells[r][c], rows ? to.cells[at + r - b[0]][c] : to.cells[r][at + c - b[1]]);
  }

  public static void insertRows(long key, long rectangle, long after) { insert(key, rectangle, after, true); }
  public static void insertColumns(long key, long rectangle, long after) { insert(key, rectangle, after, false); }

  /** Adds an empty row (column) after the given one, or last; copy fills it from the one before. */
  private static long add(long key, long after, boolean copy, boolean rows) {
    G g = g(key);
    int at = after(g, after, rows);
    Tables.insert(g, rows, at, 1);
    G to = new G(g.grid);
    Element line = (rows ? to.rows : to.cols).get(at);
    if (copy) {
      copyAttributes((rows ? g.rows : g.cols).get(at - 1), line);
      for (int i = 0; i < (rows ? g.C : g.R); i++)
        copyCell(rows ? g.cells[at - 1][i] : g.cells[i][at - 1], rows ? to.cells[at][i] : to.cells[i][at]);
    }
    return Keys.key(line);
  }

  public static long addRow(long key, long after, boolean copy) { return add(key, after, copy, true); }
  public static long addColumn(long key, long after, boolean copy) { return add(key, after, copy, false); }
  public static void deleteRow(long key, long which) { G g = g(key); delete(g, true, index(g, which, true)); }
  public static void deleteColumn(long key, long which) { G g = g(key); delete(g, false, index(g, which, false)); }

  public static long getFirstGalleyCell(long key) { return first(galley(get(key, TABLE_GRID), true), false); }
  public static long getLastGalleyCell(long key) { return first(galley(get(key, TABLE_GRID), true), true); }

  /** The horizontal rules line by line, then the vertical ones. */
  public static long getRules(long key) {
    G g = g(key);
    List<Rule> rules = new ArrayList<>();
    for (int line = 0; line <= g.R + g.C + 1; line++)
      for (int i = 0; i < (line <= g.R ? g.C : g.R); i++)
        rules.add(line <= g.R ? g.rule(true, line, i) : g.rule(false, line - g.R - 1, i));
    return store(rules);
  }

  /** Moves the rows from before on into a new grid (with copies of the columns) after this one. */
  public static long split(long key, long before) {
    G g = g(key);
    int at = index(g, before, true);
    if (at == 0)
      throw error(INVALID_PARAMETER_ERR, "a split leaves rows above it");
    for (int[] x : g.spans())
      if (x[0] < at && at <= x[2])
        throw error(INVALID_SPAN_ERR, "a multicell spans the split");
    Element grid = (Element) edit(g.grid).cloneNode(false);
    for (Element c : g.cols)
      grid.appendChild(c.cloneNode(true));
    for (Element r : g.rows.subList(at, g.R))
      grid.appendChild(r);
    return Keys.key(g.grid.getParentNode().insertBefore(grid, g.grid.getNextSibling()));
  }

  /** The rules on horizontal grid line row, between grid points startCol and endCol. */
  public static long hlineRuleList(long key, int row, int startCol, int endCol) {
    return store(g(key).rules(true, row, Math.min(startCol, endCol), Math.max(startCol, endCol) - 1));
  }

  public static long vlineRuleList(long key, int col, int startRow, int endRow) {
    return store(g(key).rules(false, col, Math.min(startRow, endRow), Math.max(startRow, endRow) - 1));
  }
}
