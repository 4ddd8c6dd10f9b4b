// Stand-in for the editor program: the natives of internal.aom.events.ADocumentEntityEventImpl.
package editor.events;

import static editor.events.EventNatives.get;

public final class ADocumentEntityEventNatives {

  private ADocumentEntityEventNatives() {
  }

  public static long getObject(long key) {
    return get(key, "objectKey", 0L);
  }

  public static long getRelatedDocument(long key) {
    return get(key, "docKey", 0L);
  }

  public static long getRelatedNode(long key) {
    return get(key, "nodeKey", 0L);
  }

  public static String getResult(long key) {
    return get(key, "result", null);
  }

  public static void setResult(long key, String result) {
    EventNatives.ev(key).fields.put("result", result);
  }

  public static void initADocumentEntityEvent(long key, String type, boolean canBubble,
      boolean cancelable, long objectKey, long docKey, long nodeKey, String result) {
    EventNatives.init(key, type, canBubble, cancelable, "objectKey", objectKey, "docKey", docKey,
        "nodeKey", nodeKey, "result", result);
  }
}
