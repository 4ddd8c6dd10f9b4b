// Stand-in for the editor program: the natives of internal.aom.ui.MenuItemImpl.
package editor.ui;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/** A menu item keeps its state in its element's enabled and checked attributes. */
public final class MenuItemNatives {

  private MenuItemNatives() {
  }

  public static boolean getEnabled(long key) {
    return !Win.comp(key).getAttribute("enabled").equals("false");
  }

  public static void setEnabled(long key, boolean value) {
    set(Win.comp(key), "enabled", value);
  }

  public static boolean getChecked(long key) {
    return Win.comp(key).getAttribute("checked").equals("true");
  }

  public static void setChecked(long key, boolean value) {
    set(Win.comp(key), "checked", value);
  }

  private static void set(Element e, String name, boolean value) {
    try {
      e.setAttribute(name, String.valueOf(value));
    } catch (DOMException x) {
      throw Win.error(x);
    }
  }
}
