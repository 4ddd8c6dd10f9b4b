// Stand-in for the editor program: the table natives of internal.aom.table.TableRectangleImpl.
package editor.table;

import com.fenvovan.epic.table.TableException;

import editor.Keys;
import editor.table.Tables.G;
import editor.table.Tables.Rect;

/** Rectangles, multicells among them; stores of cells or rules outside the grid come back empty. */
public final class TableRectangleNatives {

  private TableRectangleNatives() {
  }

  /** A rectangle: its grid and box {top, left, bottom, right}. */
  private static final class B {
    final Rect rect;
    final G g;
    final int[] b;
    B(long key) {
      rect = Keys.get(key, Rect.class);
      g = rect.g();
      b = rect.box(g);
    }
    long cells(int r0, int r1, int c0, int c1) {
      return g.cells(r0, r1, c0, c1);
    }
  }

  public static void dispose(long key) {
  }

  public static long getCells(long key) {
    B x = new B(key);
    return x.cells(x.b[0], x.b[2], x.b[1], x.b[3]);
  }

  public static long getCellsOnTopEdge(long key) {
    B x = new B(key);
    return x.cells(x.b[0], x.b[0], x.b[1], x.b[3]);
  }

  public static long getCellsOnBottomEdge(long key) {
    B x = new B(key);
    return x.cells(x.b[2], x.b[2], x.b[1], x.b[3]);
  }

  public static long getCellsOnLeftEdge(long key) {
    B x = new B(key);
    return x.cells(x.b[0], x.b[2], x.b[1], x.b[1]);
  }

  public static long getCellsOnRightEdge(long key) {
    B x = new B(key);
    return x.cells(x.b[0], x.b[2], x.b[3], x.b[3]);
  }

  public static long getCellsAbove(long key) {
    B x = new B(key);
    return x.cells(x.b[0] - 1, x.b[0] - 1, x.b[1], x.b[3]);
  }

  public static long getCellsBelow(long key) {
    B x = new B(key);
    return x.cells(x.b[2] + 1, x.b[2] + 1, x.b[1], x.b[3]);
  }

  public static long getCellsLeft(long key) {
    B x = new B(key);
    return x.cells(x.b[0], x.b[2], x.b[1] - 1, x.b[1] - 1);
  }

  public static long getCellsRight(long key) {
    B x = new B(key);
    return x.cells(x.b[0], x.b[2], x.b[3] + 1, x.b[3] + 1);
  }

  public static long getUpperLeft(long key) {
    B x = new B(key);
    return Keys.key(x.g.cell(x.b[0], x.b[1]));
  }

  public static long getUpperRight(long key) {
    B x = new B(key);
    return Keys.key(x.g.cell(x.b[0], x.b[3]));
  }

  public static long getLowerLeft(long key) {
    B x = new B(key);
    return Keys.key(x.g.cell(x.b[2], x.b[1]));
  }

  public static long getLowerRight(long key) {
    B x = new B(key);
    return Keys.key(x.g.cell(x.b[2], x.b[3]));
  }

  public static long getRulesAbove(long key) {
    B x = new B(key);
    return x.g.rules(true, x.b[0], x.b[1], x.b[3]);
  }

  public static long getRulesBelow(long key) {
    B x = new B(key);
    return x.g.rules(true, x.b[2] + 1, x.b[1], x.b[3]);
  }

  public static long getRulesLeft(long key) {
    B x = new B(key);
    return x.g.rules(false, x.b[1], x.b[0], x.b[2]);
  }

  public static long getRulesRight(long key) {
    B x = new B(key);
    return x.g.rules(false, x.b[3] + 1, x.b[0], x.b[2]);
  }

  public static int getHeight(long key) {
    B x = new B(key);
    return x.b[2] - x.b[0] + 1;
  }

  public static int getWidth(long key) {
    B x = new B(key);
    return x.b[3] - x.b[1] + 1;
  }

  public static boolean getValid(long key) {
    return Keys.get(key, Rect.class).valid();
  }

  /** Makes this rectangle cover what the source covers; a multicell's corners follow its span. */
  public static void copyRectangle(long key, long rectangle) {
    Rect to = Keys.get(key, Rect.class);
    B from = new B(rectangle);
    if (to.spanning != null)
      throw Tables.error(TableException.OPERATION_FAILED_ERR, "a multicell covers what its span covers");
    to.a = from.g.cells[from.b[0]][from.b[1]];
    to.b = from.g.cells[from.b[2]][from.b[3]];
  }

  public static long span(long key) {
    B x = new B(key);
    return Keys.key(Tables.span(x.g, x.b));
  }
}
