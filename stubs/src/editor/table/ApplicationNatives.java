// Stand-in for the editor program: the table natives of com.fenvovan.epic.Application.
package editor.table;

import static editor.table.Tables.*;

import editor.Keys;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  public static long _CreateTableObjectStore() { return Keys.key(new Store()); }
  public static long _CreateTableTilePlex() { return Keys.key(new Plex()); }
}
