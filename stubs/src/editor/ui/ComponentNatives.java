// Stand-in for the editor program: the natives of internal.aom.ui.ComponentImpl.
package editor.ui;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.EventException;

import editor.Editor;
import editor.Ev;
import editor.Keys;

/**
 * Components are elements of a window's markup (see Win), child components child elements; their
 * listeners are those of the elements, so events pass through the component tree as in the DOM.
 */
public final class ComponentNatives {

  private ComponentNatives() {
  }

  public static void dispose(long key) {
  }

  public static short getComponentType(long key) {
    return Win.type(Win.comp(key));
  }

  /** A window's owner is its parent window; another component's the window whose markup holds it. */
  public static long getOwnerWindow(long key) {
    Win w = Win.win(key);
    return Win.key(w != null ? w.parent : Win.owner(Win.comp(key)));
  }

  public static long getParentComponent(long key) {
    return Win.key(Win.comp(key).getParentNode());
  }

  public static long getFirstChild(long key) {
    return Win.key(next(Win.comp(key).getFirstChild(), true));
  }

  public static long getLastChild(long key) {
    return Win.key(next(Win.comp(key).getLastChild(), false));
  }

  public static long getPreviousSibling(long key) {
    return Win.key(next(Win.comp(key).getPreviousSibling(), false));
  }

  public static long getNextSibling(long key) {
    return Win.key(next(Win.comp(key).getNextSibling(), true));
  }

  /** The first element from n on, forward or backward. */
  private static Node next(Node n, boolean forward) {
    while (n != null && !(n instanceof Element))
      n = forward ? n.getNextSibling() : n.getPreviousSibling();
    return n;
  }

  public static String getText(long key) {
    return Win.text(Win.comp(key));
  }

  public static void setText(long key, String text) {
    Win.setText(Win.comp(key), text);
  }

  public static long insertBefore(long key, long newChild, long refChild) {
    try {
      return Win.key(Win.comp(key).insertBefore(Win.comp(newChild), refChild == 0 ? null : Win.comp(refChild)));
    } catch (DOMException e) {
      throw Win.error(e);
    }
  }

  public static long replaceChild(long key, long newChild, long oldChild) {
    try {
      return Win.key(Win.comp(key).replaceChild(Win.comp(newChild), Win.comp(oldChild)));
    } catch (DOMException e) {
      throw Win.error(e);
    }
  }

  public static long removeChild(long key, long oldChild) {
    try {
      return Win.key(Win.comp(key).removeChild(Win.comp(oldChild)));
    } catch (DOMException e) {
      throw Win.error(e);
    }
  }

  public static long appendChild(long key, long newChild) {
    return insertBefore(key, newChild, 0);
  }

  public static boolean isSameComponent(long key, long otherComponent) {
    return Win.comp(key) == Win.comp(otherComponent);
  }

  /** Every component is of its window's kind. */
  public static short getObjectType(long key) {
    return Editor.objectType(Win.owner(Win.comp(key)));
  }

  public static void addEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.addListener(Keys.get(key), type, listener, useCapture);
  }

  public static void removeEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.removeListener(Keys.get(key), type, listener, useCapture);
  }

  public static boolean dispatchEvent(long key, long evt) {
    Ev ev = Keys.get(evt, Ev.class);
    if (ev == null || ev.type == null || ev.type.isEmpty())
      throw new EventException(EventException.UNSPECIFIED_EVENT_TYPE_ERR, "the event has no type");
    return Ev.dispatch(Keys.get(key), ev);
  }
}
