// Stand-in for the editor program: the table natives of internal.aom.table.TableColumnImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

public final class TableColumnNatives {

  private TableColumnNatives() {
  }

  public static long cell(long key, int which) { return TableRowNatives.cell(key, which); }
  public static long getTopCell(long key) { return first(new Box(key).cells(ABOVE, false), false); }
  public static long getBottomCell(long key) { return first(new Box(key).cells(BELOW, false), false); }
  public static long getCells(long key) { return store(new Box(key).cells(-1, false)); }
  public static int getCellCount(long key) { return new Box(key).cells(-1, false).size(); }
  public static int getIndex(long key) { return new Box(key).b[1]; }
  public static long getColumnLeft(long key) { return TableRowNatives.next(key, false, -1); }
  public static long getColumnRight(long key) { return TableRowNatives.next(key, false, 1); }
  public static long getRulesLeft(long key) { return store(new Box(key).rules(LEFT)); }
  public static long getRulesRight(long key) { return store(new Box(key).rules(RIGHT)); }
  public static long getRuleAbove(long key) { return first(new Box(key).rules(ABOVE), false); }
  public static long getRuleBelow(long key) { return first(new Box(key).rules(BELOW), false); }
  public static boolean getFirst(long key) { return TableRowNatives.end(key, false, false); }
  public static boolean getLast(long key) { return TableRowNatives.end(key, false, true); }
  public static boolean getSuppressed(long key) { return TableRowNatives.suppressed(key); }
}
