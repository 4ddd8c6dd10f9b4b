// Stand-in for the editor program: the window, dialog, event and composer natives of com.fenvovan.epic.Application.
package editor.ui;

import org.w3c.dom.Document;

import editor.Ev;
import editor.Keys;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  /**
   * A frame window titled inst showing the document rScope (none for 0), child of the window
   * aScope, with the component file filename loaded when one is named. The stand-in has no use
   * for flags and qname.
   */
  public static long _CreateWindow(String inst, int flags, long rScope, String qname, long aScope, String filename) {
    Win w = Win.frame(inst, Keys.get(rScope, Document.class), Win.win(aScope));
    if (filename != null)
      WindowNatives.loadComponentFile(Win.key(w), filename);
    return Win.key(w);
  }

  public static long _GetActiveWindow() {
    return Win.key(Win.active());
  }

  public static boolean _GetHaveWindows() {
    return !Win.windows.isEmpty();
  }

  /** A dialog on the markup of the file; state becomes its property map, alternateScope its parent. */
  public static long _CreateDialogFromFile(String dialog, long state, long alternateScope) {
    return Win.key(Win.dialog(Win.parse(dialog), state, Win.win(alternateScope)));
  }

  /** A dialog whose components are the elements of the document itself. */
  public static long _CreateDialogFromDocument(long dialog, long state, long alternateScope) {
    return Win.key(Win.dialog(Keys.get(dialog, Document.class), state, Win.win(alternateScope)));
  }

  /** The event being handed to a listener now; 0 outside a listener. */
  public static long _GetEvent() {
    return Keys.key(Ev.current);
  }

  public static long _CreateComposer(String composerType) {
    return Keys.key(ComposerNatives.create(composerType));
  }
}
