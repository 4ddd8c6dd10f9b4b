// Stand-in for the editor program: the init native of internal.aom.ui.ActivexEventImpl.
package editor.events;

public final class ActivexEventNatives {

  private ActivexEventNatives() {
  }

  public static void initActivexEvent(long key, String type, boolean canBubbleArg, boolean cancelableArg) {
    EventNatives.init(key, type, canBubbleArg, cancelableArg);
  }
}
