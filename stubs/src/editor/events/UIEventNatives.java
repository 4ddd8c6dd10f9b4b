// Stand-in for the editor program: the natives of internal.aom.events.UIEventImpl.
package editor.events;

import static editor.events.EventNatives.get;

public final class UIEventNatives {

  private UIEventNatives() {
  }

  public static long getView(long key) {
    return get(key, "viewArgKey", 0L);
  }

  public static int getDetail(long key) {
    return get(key, "detailArg", 0);
  }

  public static void initUIEvent(long key, String typeArg, boolean canBubbleArg,
      boolean cancelableArg, long viewArgKey, int detailArg) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg, "viewArgKey", viewArgKey,
        "detailArg", detailArg);
  }
}
