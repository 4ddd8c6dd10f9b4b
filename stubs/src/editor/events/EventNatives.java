// Stand-in for the editor program: the natives of internal.aom.events.EventImpl.
package editor.events;

import editor.Editor;
import editor.Ev;
import editor.Keys;

public final class EventNatives {

  private EventNatives() {
  }

  static Ev ev(long key) {
    return Keys.get(key, Ev.class);
  }

  /** initEvent, then the names and values given into the event's fields. */
  public static void init(long key, String type, boolean bubbles, boolean cancelable, Object... fields) {
    Ev ev = ev(key);
    ev.initEvent(type, bubbles, cancelable);
    for (int i = 0; i < fields.length; i += 2)
      ev.fields.put((String) fields[i], fields[i + 1]);
  }

  /** A field that an init* call set, or absent. */
  @SuppressWarnings("unchecked")
  static <T> T get(long key, String name, T absent) {
    Object value = ev(key).fields.get(name);
    return value == null ? absent : (T) value;
  }

  public static void dispose(long key) {
  }

  public static String getType(long key) {
    return ev(key).type;
  }

  public static long getTarget(long key) {
    return Keys.key(ev(key).target);
  }

  public static long getCurrentTarget(long key) {
    return Keys.key(ev(key).currentTarget);
  }

  public static short getEventPhase(long key) {
    return ev(key).phase;
  }

  public static boolean getBubbles(long key) {
    return ev(key).bubbles;
  }

  public static boolean getCancelable(long key) {
    return ev(key).cancelable;
  }

  public static long getTimeStamp(long key) {
    return ev(key).timeStamp;
  }

  public static void stopPropagation(long key) {
    ev(key).stopPropagation();
  }

  public static void preventDefault(long key) {
    ev(key).preventDefault();
  }

  public static void initEvent(long key, String type, boolean bubbles, boolean cancelable) {
    ev(key).initEvent(type, bubbles, cancelable);
  }

  public static short getObjectType(long key) {
    return Editor.objectType(ev(key));
  }

  /** The domain the event was made for, unless it went to the application, or an application one to a node. */
  public static short getDomain(long key) {
    Ev ev = ev(key);
    if (ev.target == Ev.class)
      return Ev.APP;
    return ev.domain == Ev.APP && ev.target instanceof org.w3c.dom.Node ? Ev.NODE : ev.domain;
  }

  public static short getModuleType(long key) {
    return ev(key).module;
  }
}
