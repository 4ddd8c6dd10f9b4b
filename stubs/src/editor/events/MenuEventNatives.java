// Stand-in for the editor program: the init native of internal.aom.ui.MenuEventImpl.
package editor.events;

public final class MenuEventNatives {

  private MenuEventNatives() {
  }

  public static void initMenuEvent(long key, String type, boolean canBubbleArg, boolean cancelableArg) {
    EventNatives.init(key, type, canBubbleArg, cancelableArg);
  }
}
