// Stand-in for the editor program: the event natives of com.fenvovan.epic.Application.
package editor.events;

import com.fenvovan.epic.AOMException;

import editor.Ev;
import editor.Keys;

public final class ApplicationNatives {

  private ApplicationNatives() {
  }

  public static void _AddEventListener(String type, Object listener, boolean useCapture) {
    Ev.addListener(Ev.class, type, listener, useCapture);
  }

  public static void _RemoveEventListener(String type, Object listener, boolean useCapture) {
    Ev.removeListener(Ev.class, type, listener, useCapture);
  }

  public static boolean _DispatchEvent(long event) {
    return Ev.dispatch(Ev.class, EventNatives.ev(event));
  }

  /** An application event: "ApplicationEvents" with a detail, or a plain "Events" one. */
  public static long _CreateEvent(String eventType) {
    short module;
    if ("ApplicationEvents".equalsIgnoreCase(eventType))
      module = Ev.APPLICATION;
    else if ("Events".equalsIgnoreCase(eventType))
      module = Ev.EVENT;
    else
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "the application makes no events of type " + eventType);
    return Keys.key(new Ev(module, Ev.APP));
  }
}
