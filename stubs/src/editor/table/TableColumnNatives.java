// Stand-in for the editor program: the table natives of internal.aom.table.TableColumnImpl.
package editor.table;

import editor.table.TableRowNatives.Line;

public final class TableColumnNatives {

  private TableColumnNatives() {
  }

  public static long cell(long key, int which) {
    return TableRowNatives.cell(new Line(key, false), which);
  }

  public static long getTopCell(long key) {
    return TableRowNatives.end(new Line(key, false), false);
  }

  public static long getBottomCell(long key) {
    return TableRowNatives.end(new Line(key, false), true);
  }

  public static long getCells(long key) {
    return TableRowNatives.cells(new Line(key, false));
  }

  public static int getCellCount(long key) {
    return new Line(key, false).length();
  }

  public static int getIndex(long key) {
    return new Line(key, false).i;
  }

  public static long getColumnLeft(long key) {
    return TableRowNatives.next(new Line(key, false), -1);
  }

  public static long getColumnRight(long key) {
    return TableRowNatives.next(new Line(key, false), 1);
  }

  public static long getRulesLeft(long key) {
    return TableRowNatives.sideRules(new Line(key, false), false);
  }

  public static long getRulesRight(long key) {
    return TableRowNatives.sideRules(new Line(key, false), true);
  }

  public static long getRuleAbove(long key) {
    return TableRowNatives.endRule(new Line(key, false), false);
  }

  public static long getRuleBelow(long key) {
    return TableRowNatives.endRule(new Line(key, false), true);
  }

  public static boolean getFirst(long key) {
    return new Line(key, false).i == 0;
  }

  public static boolean getLast(long key) {
    Line l = new Line(key, false);
    return l.i == l.count() - 1;
  }

  public static boolean getSuppressed(long key) {
    return TableRowNatives.suppressed(key);
  }
}
