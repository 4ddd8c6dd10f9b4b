// Stand-in for the editor program: the table natives of internal.aom.table.TableRectangleImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import editor.Editor;
import editor.Keys;

/** Rectangles, multicells among them; cells or rules outside the grid are left out. */
public final class TableRectangleNatives {

  private TableRectangleNatives() {
  }

  private static long cells(long key, int side, boolean outside) {
    return store(new Box(key).cells(side, outside));
  }

  private static long rules(long key, int side) { return store(new Box(key).rules(side)); }

  public static void dispose(long key) {
  }

  /** The editor's object type, as for its other objects. */
  public static short getObjectType(long key) { return Editor.objectType(Keys.get(key)); }

  public static long getCells(long key) { return cells(key, -1, false); }
  public static long getCellsOnTopEdge(long key) { return cells(key, ABOVE, false); }
  public static long getCellsOnBottomEdge(long key) { return cells(key, BELOW, false); }
  public static long getCellsOnLeftEdge(long key) { return cells(key, LEFT, false); }
  public static long getCellsOnRightEdge(long key) { return cells(key, RIGHT, false); }
  public static long getCellsAbove(long key) { return cells(key, ABOVE, true); }
  public static long getCellsBelow(long key) { return cells(key, BELOW, true); }
  public static long getCellsLeft(long key) { return cells(key, LEFT, true); }
  public static long getCellsRight(long key) { return cells(key, RIGHT, true); }
  public static long getUpperLeft(long key) { return first(new Box(key).cells(ABOVE, false), false); }
  public static long getUpperRight(long key) { return first(new Box(key).cells(ABOVE, false), true); }
  public static long getLowerLeft(long key) { return first(new Box(key).cells(BELOW, false), false); }
  public static long getLowerRight(long key) { return first(new Box(key).cells(BELOW, false), true); }
  public static long getRulesAbove(long key) { return rules(key, ABOVE); }
  public static long getRulesBelow(long key) { return rules(key, BELOW); }
  public static long getRulesLeft(long key) { return rules(key, LEFT); }
  public static long getRulesRight(long key) { return rules(key, RIGHT); }
  public static int getHeight(long key) { Box x = new Box(key); return x.b[2] - x.b[0] + 1; }
  public static int getWidth(long key) { Box x = new Box(key); return x.b[3] - x.b[1] + 1; }
  public static boolean getValid(long key) { return Keys.get(key, Rect.class).valid(); }

  /** Makes this rectangle cover what the source covers; a multicell's corners follow its span. */
  public static void copyRectangle(long key, long rectangle) {
    Rect to = Keys.get(key, Rect.class);
    Box from = new Box(rectangle);
    if (to.spanning != null)
      throw error(OPERATION_FAILED_ERR, "a multicell covers what its span covers");
    to.a = from.g.cells[from.b[0]][from.b[1]];
    to.b = from.g.cells[from.b[2]][from.b[3]];
  }

  public static long span(long key) { Box x = new Box(key); return Keys.key(Tables.span(x.g, x.b)); }
}
