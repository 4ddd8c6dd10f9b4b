// Stand-in for the editor program: the init native of internal.aom.ui.ToolBarEventImpl.
package editor.events;

public final class ToolBarEventNatives {

  private ToolBarEventNatives() {
  }

  public static void initToolBarEvent(long key, String type, boolean canBubbleArg, boolean cancelableArg) {
    EventNatives.init(key, type, canBubbleArg, cancelableArg);
  }
}
