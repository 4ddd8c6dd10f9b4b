// Stand-in for the editor program: the natives of internal.aom.ui.DialogImpl.
package editor.ui;

import editor.Keys;

public final class DialogNatives {

  private DialogNatives() {
  }

  /** The view showing the dialog's markup. */
  public static long getDialogView(long key) {
    return Keys.key(Win.win(key).view);
  }
}
