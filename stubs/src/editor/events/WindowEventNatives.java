// Stand-in for the editor program: the init native of internal.aom.ui.WindowEventImpl.
package editor.events;

public final class WindowEventNatives {

  private WindowEventNatives() {
  }

  public static void initWindowEvent(long key, String type, boolean canBubbleArg, boolean cancelableArg) {
    EventNatives.init(key, type, canBubbleArg, cancelableArg);
  }
}
