// Stand-in for the editor program: the init native of internal.aom.ui.ControlEventImpl.
package editor.events;

public final class ControlEventNatives {

  private ControlEventNatives() {
  }

  public static void initControlEvent(long key, String type, boolean canBubbleArg, boolean cancelableArg) {
    EventNatives.init(key, type, canBubbleArg, cancelableArg);
  }
}
