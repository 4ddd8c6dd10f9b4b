// Stand-in for the editor program: the natives of internal.aom.events.ADocumentEventImpl.
package editor.events;

import static editor.events.EventNatives.get;

public final class ADocumentEventNatives {

  private ADocumentEventNatives() {
  }

  public static long getRelatedWindow(long key) {
    return get(key, "windowKey", 0L);
  }

  public static String getTargetURI(long key) {
    return get(key, "targetURI", null);
  }

  public static String getTargetEncoding(long key) {
    return get(key, "targetEncoding", null);
  }

  public static int getDetail(long key) {
    return get(key, "detail", 0);
  }

  public static long getRelatedDocument(long key) {
    return get(key, "docKey", 0L);
  }

  public static void initADocumentEvent(long key, String type, boolean canBubble,
      boolean cancelable, long windowKey, String targetURI, String targetEncoding, int detail,
      long docKey) {
    EventNatives.init(key, type, canBubble, cancelable, "windowKey", windowKey,
        "targetURI", targetURI, "targetEncoding", targetEncoding, "detail", detail, "docKey", docKey);
  }
}
