// Stand-in for the editor program: the natives of internal.aom.events.ApplicationEventImpl.
package editor.events;

public final class ApplicationEventNatives {

  private ApplicationEventNatives() {
  }

  public static int getDetail(long key) {
    return EventNatives.get(key, "detail", 0);
  }

  public static void initApplicationEvent(long key, String type, boolean canBubble,
      boolean cancellable, int detail) {
    EventNatives.init(key, type, canBubble, cancellable, "detail", detail);
  }
}
