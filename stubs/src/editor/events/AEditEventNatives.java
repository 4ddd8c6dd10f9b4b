// Stand-in for the editor program: the natives of internal.aom.events.AEditEventImpl.
package editor.events;

import static editor.events.EventNatives.get;

public final class AEditEventNatives {

  private AEditEventNatives() {
  }

  public static long getRelatedRange(long key) {
    return get(key, "rangeKey", 0L);
  }

  public static int getDetail(long key) {
    return get(key, "detail", 0);
  }

  public static String getBufferName(long key) {
    return get(key, "bufferName", null);
  }

  public static void initAEditEvent(long key, String type, boolean canBubble, boolean cancelable,
      long rangeKey, int detail, String bufferName) {
    EventNatives.init(key, type, canBubble, cancelable, "rangeKey", rangeKey, "detail", detail,
        "bufferName", bufferName);
  }
}
