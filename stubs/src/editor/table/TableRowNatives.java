// Stand-in for the editor program: the table natives of internal.aom.table.TableRowImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;

import com.fenvovan.epic.table.TableException;

import editor.Keys;
import editor.table.Tables.G;

import org.w3c.dom.Element;

/** Rows; columns are the same with rows and columns swapped, and TableColumnNatives uses these. */
public final class TableRowNatives {

  private TableRowNatives() {
  }

  /** A row or column: its grid and index. */
  static final class Line {
    final G g;
    final int i;
    final boolean rows;
    Line(long key, boolean rows) {
      Element e = Tables.get(key, rows ? TABLE_ROW : TABLE_COLUMN);
      g = G.of(e);
      i = (rows ? g.rows : g.cols).indexOf(e);
      this.rows = rows;
    }
    /** How many cells it has. */
    int length() {
      return rows ? g.C() : g.R();
    }
    /** How many rows or columns its grid has. */
    int count() {
      return rows ? g.R() : g.C();
    }
  }

  static long cell(Line l, int index) {
    Element cell = l.g.at(l.rows, l.i, index);
    if (cell == null)
      throw Tables.error(TableException.INVALID_INDEX_ERR, "no cell " + index);
    return Keys.key(cell);
  }

  static long end(Line l, boolean last) {
    return Keys.key(l.g.at(l.rows, l.i, last ? l.length() - 1 : 0));
  }

  static long cells(Line l) {
    return l.rows ? l.g.cells(l.i, l.i, 0, l.g.C() - 1) : l.g.cells(0, l.g.R() - 1, l.i, l.i);
  }

  static long next(Line l, int step) {
    int i = l.i + step;
    return i >= 0 && i < l.count() ? Keys.key((l.rows ? l.g.rows : l.g.cols).get(i)) : 0;
  }

  /** The rules along the row's upper (after: lower) edge. */
  static long sideRules(Line l, boolean after) {
    return l.g.rules(l.rows, l.i + (after ? 1 : 0), 0, l.length() - 1);
  }

  /** The rule at the row's left (last: right) end, on the grid's border. */
  static long endRule(Line l, boolean last) {
    return Keys.key(l.g.rule(!l.rows, last ? l.length() : 0, l.i));
  }

  static boolean suppressed(long key) {
    return "yes".equals(TableObjectNatives.getAttribute(key, "suppressed"));
  }

  public static long cell(long key, int index) {
    return cell(new Line(key, true), index);
  }

  public static long getLeftCell(long key) {
    return end(new Line(key, true), false);
  }

  public static long getRightCell(long key) {
    return end(new Line(key, true), true);
  }

  public static long getCells(long key) {
    return cells(new Line(key, true));
  }

  public static int getCellCount(long key) {
    return new Line(key, true).length();
  }

  public static int getIndex(long key) {
    return new Line(key, true).i;
  }

  public static long getRowAbove(long key) {
    return next(new Line(key, true), -1);
  }

  public static long getRowBelow(long key) {
    return next(new Line(key, true), 1);
  }

  public static long getRulesAbove(long key) {
    return sideRules(new Line(key, true), false);
  }

  public static long getRulesBelow(long key) {
    return sideRules(new Line(key, true), true);
  }

  public static long getRuleLeft(long key) {
    return endRule(new Line(key, true), false);
  }

  public static long getRuleRight(long key) {
    return endRule(new Line(key, true), true);
  }

  public static boolean getFirst(long key) {
    return new Line(key, true).i == 0;
  }

  public static boolean getLast(long key) {
    Line l = new Line(key, true);
    return l.i == l.count() - 1;
  }

  public static boolean getSuppressed(long key) {
    return suppressed(key);
  }
}
