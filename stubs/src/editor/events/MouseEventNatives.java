// Stand-in for the editor program: the natives of internal.aom.events.MouseEventImpl.
package editor.events;

import static editor.events.EventNatives.get;

public final class MouseEventNatives {

  private MouseEventNatives() {
  }

  public static int getScreenX(long key) {
    return get(key, "screenXArg", 0);
  }

  public static int getScreenY(long key) {
    return get(key, "screenYArg", 0);
  }

  public static int getClientX(long key) {
    return get(key, "clientXArg", 0);
  }

  public static int getClientY(long key) {
    return get(key, "clientYArg", 0);
  }

  public static boolean getCtrlKey(long key) {
    return get(key, "ctrlKeyArg", false);
  }

  public static boolean getShiftKey(long key) {
    return get(key, "shiftKeyArg", false);
  }

  public static boolean getAltKey(long key) {
    return get(key, "altKeyArg", false);
  }

  public static boolean getMetaKey(long key) {
    return get(key, "metaKeyArg", false);
  }

  public static short getButton(long key) {
    return get(key, "buttonArg", (short) 0);
  }

  public static long getRelatedTarget(long key) {
    return get(key, "relatedTargetArgKey", 0L);
  }

  public static void initMouseEvent(long key, String typeArg, boolean canBubbleArg,
      boolean cancelableArg, long viewArgKey, int detailArg, int screenXArg, int screenYArg,
      int clientXArg, int clientYArg, boolean ctrlKeyArg, boolean altKeyArg, boolean shiftKeyArg,
      boolean metaKeyArg, short buttonArg, long relatedTargetArgKey) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg, "viewArgKey", viewArgKey,
        "detailArg", detailArg, "screenXArg", screenXArg, "screenYArg", screenYArg,
        "clientXArg", clientXArg, "clientYArg", clientYArg, "ctrlKeyArg", ctrlKeyArg,
        "altKeyArg", altKeyArg, "shiftKeyArg", shiftKeyArg, "metaKeyArg", metaKeyArg,
        "buttonArg", buttonArg, "relatedTargetArgKey", relatedTargetArgKey);
  }
}
