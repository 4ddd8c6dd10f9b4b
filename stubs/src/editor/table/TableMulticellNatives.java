// Stand-in for the editor program: the table natives of internal.aom.table.TableMulticellImpl.
package editor.table;

import editor.Keys;
import editor.table.Tables.Rect;

public final class TableMulticellNatives {

  private TableMulticellNatives() {
  }

  public static long getSpanningCell(long key) {
    return Keys.key(Keys.get(key, Rect.class).spanning);
  }
}
