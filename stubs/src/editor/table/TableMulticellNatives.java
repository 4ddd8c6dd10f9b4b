// Stand-in for the editor program: the table natives of internal.aom.table.TableMulticellImpl.
package editor.table;

import static editor.table.Tables.*;

import editor.Keys;

public final class TableMulticellNatives {

  private TableMulticellNatives() {
  }

  public static long getSpanningCell(long key) { return Keys.key(Keys.get(key, Rect.class).spanning); }
}
