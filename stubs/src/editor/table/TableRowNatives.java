// Stand-in for the editor program: the table natives of internal.aom.table.TableRowImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.List;

import editor.Keys;

import org.w3c.dom.Element;

/** Rows; TableColumnNatives uses the same with rows and columns swapped. */
public final class TableRowNatives {

  private TableRowNatives() {
  }

  public static long cell(long key, int index) {
    List<Element> cells = new Box(key).cells(-1, false);
    if (index < 0 || index >= cells.size())
      throw error(INVALID_INDEX_ERR, "no cell " + index);
    return Keys.key(cells.get(index));
  }

  static long next(long key, boolean rows, int step) {
    Box x = new Box(key);
    List<Element> lines = rows ? x.g.rows : x.g.cols;
    int i = x.b[rows ? 0 : 1] + step;
    return i >= 0 && i < lines.size() ? Keys.key(lines.get(i)) : 0;
  }

  static boolean end(long key, boolean rows, boolean last) {
    Box x = new Box(key);
    return x.b[rows ? 0 : 1] == (last ? (rows ? x.g.R : x.g.C) - 1 : 0);
  }

  static boolean suppressed(long key) {
    return "yes".equals(TableObjectNatives.getAttribute(key, "suppressed"));
  }

  public static long getLeftCell(long key) { return first(new Box(key).cells(LEFT, false), false); }
  public static long getRightCell(long key) { return first(new Box(key).cells(RIGHT, false), false); }
  public static long getCells(long key) { return store(new Box(key).cells(-1, false)); }
  public static int getCellCount(long key) { return new Box(key).cells(-1, false).size(); }
  public static int getIndex(long key) { return new Box(key).b[0]; }
  public static long getRowAbove(long key) { return next(key, true, -1); }
  public static long getRowBelow(long key) { return next(key, true, 1); }
  public static long getRulesAbove(long key) { return store(new Box(key).rules(ABOVE)); }
  public static long getRulesBelow(long key) { return store(new Box(key).rules(BELOW)); }
  public static long getRuleLeft(long key) { return first(new Box(key).rules(LEFT), false); }
  public static long getRuleRight(long key) { return first(new Box(key).rules(RIGHT), false); }
  public static boolean getFirst(long key) { return end(key, true, false); }
  public static boolean getLast(long key) { return end(key, true, true); }
  public static boolean getSuppressed(long key) { return suppressed(key); }
}
