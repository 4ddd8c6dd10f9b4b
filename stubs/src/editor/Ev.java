// Stand-in for the editor program: the events it makes itself, beside the DOM events of XDK.
package editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import com.fenvovan.epic.internal.aom.events.EventImpl;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

/**
 * An event the editor makes: for DOM nodes (also the mutation events XDK raises, passed on as
 * these) and for the application, components, CMS objects, sessions and adapters. module is the
 * code EventImpl.makeEvent switches on, domain the one EventImpl.getTarget does; fields holds what
 * the init* calls set, by parameter name.
 */
public class Ev implements Event {

  /** Module codes, as EventImpl.makeEvent switches on them (EVENT: a plain Event). */
  public static final short EVENT = 0, MUTATION = 1, UI = 2, MOUSE = 3, EDIT = 4, DOCUMENT = 10,
      ENTITY = 11, APPLICATION = 20;
  /** Domain codes, as EventImpl.getTarget switches on them. */
  public static final short NODE = 1, COMPONENT = 2, APP = 3, CMS_OBJECT = 4, CMS_SESSION = 5,
      CMS_ADAPTER = 6;

  public final short module;
  public final short domain;
  public final Map<String, Object> fields = new HashMap<>();
  public String type;
  public boolean bubbles;
  public boolean cancelable;
  public Object target;
  public Object currentTarget;
  public short phase;
  public boolean stopped;
  public boolean prevented;
  public final long timeStamp = System.currentTimeMillis();

  public Ev(short module, short domain) {
    this.module = module;
    this.domain = domain;
  }

  public String getType() { return type; }
  public EventTarget getTarget() { return target instanceof EventTarget ? (EventTarget) target : null; }
  public EventTarget getCurrentTarget() { return currentTarget instanceof EventTarget ? (EventTarget) currentTarget : null; }
  public short getEventPhase() { return phase; }
  public boolean getBubbles() { return bubbles; }
  public boolean getCancelable() { return cancelable; }
  public long getTimeStamp() { return timeStamp; }
  public void stopPropagation() { stopped = true; }
  public void preventDefault() { if (cancelable) prevented = true; }

  public void initEvent(String type, boolean bubbles, boolean cancelable) {
    this.type = type;
    this.bubbles = bubbles;
    this.cancelable = cancelable;
    stopped = prevented = false;
  }

  private static final class Registration {
    final String type;
    final Object listener;
    final boolean capture;
    Registration(String type, Object listener, boolean capture) {
      this.type = type;
      this.listener = listener;
      this.capture = capture;
    }
  }

  private static final Map<Object, List<Registration>> listeners = new IdentityHashMap<>();

  /** Listeners of a target: a DOM node or another object; the application is Ev.class. */
  public static synchronized void addListener(Object target, String type, Object listener, boolean capture) {
    removeListener(target, type, listener, capture);
    listeners.computeIfAbsent(target, t -> new ArrayList<>()).add(new Registration(type, listener, capture));
  }

  public static synchronized void removeListener(Object target, String type, Object listener, boolean capture) {
    List<Registration> list = listeners.get(target);
    if (list != null)
      list.removeIf(r -> r.type.equals(type) && r.listener == listener && r.capture == capture);
  }

  /**
   * Calls the listeners for the event's type with the library's own wrapper: on a DOM node those
   * of its ancestors capturing, then its own, then the ancestors' again while it bubbles; on any
   * other target only its own. stopPropagation ends it after the current target; a listener that
   * throws is reported on stderr and the next one called. Returns true
   * unless a listener called preventDefault, as the DOM's dispatchEvent does.
   */
  public static boolean dispatch(Object target, Ev event) {
    if (event.type == null || event.type.isEmpty())
      throw new EventException(EventException.UNSPECIFIED_EVENT_TYPE_ERR, "the event has no type");
    List<Object> path = new ArrayList<>();
    if (target instanceof Node)
      for (Node n = ((Node) target).getParentNode(); n != null; n = n.getParentNode())
        path.add(n);
    event.target = target;
    event.stopped = false;
    for (int i = path.size() - 1; i >= 0 && !event.stopped; i--)
      call(path.get(i), event, Event.CAPTURING_PHASE);
    if (!event.stopped)
      call(target, event, Event.AT_TARGET);
    for (int i = 0; i < path.size() && event.bubbles && !event.stopped; i++)
      call(path.get(i), event, Event.BUBBLING_PHASE);
    return !event.prevented;
  }

  private static void call(Object current, Ev event, short phase) {
    event.currentTarget = current;
    event.phase = phase;
    List<Registration> list;
    synchronized (Ev.class) {
      list = new ArrayList<>(listeners.getOrDefault(current, List.of()));
    }
    for (Registration r : list)
      if (r.type.equals(event.type) && (phase == Event.AT_TARGET || r.capture == (phase == Event.CAPTURING_PHASE)))
        try {
          deliver(r.listener, event);
        } catch (RuntimeException e) {
          System.err.println("a listener for " + event.type + " failed: " + e);
        }
  }

  /** The event being handed to a listener now (Application.getEvent), else null. */
  public static Event current;

  /** Hands any event, ours or XDK's, to a listener as the library's wrapper. */
  public static void deliver(Object listener, Event event) {
    Event outer = current;
    current = event;
    try {
      ((EventListener) listener).handleEvent(EventImpl.makeEvent(Keys.key(event)));
    } finally {
      current = outer;
    }
  }
}
