// Stand-in for the editor program: the natives of internal.aom.ui.WindowImpl.
package editor.ui;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.fenvovan.epic.ui.Component;
import com.fenvovan.epic.ui.Window;
import com.fenvovan.epic.ui.WindowException;

import editor.Ev;
import editor.Keys;
import editor.StringListNatives;

/**
 * Static natives keep each window's state in a Win object found by its long key: getters and
 * setters read and write its fields, close marks it closed and removes it from the shared
 * Win.windows list, and sendToBack moves it to the head of that list. setParent walks the new
 * parent's ancestor chain before linking. createEvent, createMenuItem and loadComponentFile return
 * keys for the Ev, element and view objects they create.
 */
public final class WindowNatives {

  private WindowNatives() {
  }

  public static int getAclId(long key) {
    return (int) key;
  }

  public static long getActiveView(long key) {
    return Keys.key(Win.win(key).view);
  }

  public static int getScreenX(long key) {
    return Win.win(key).x;
  }

  public static int getScreenY(long key) {
    return Win.win(key).y;
  }

  public static int getWidth(long key) {
    return Win.win(key).width;
  }

  public static int getHeight(long key) {
    return Win.win(key).height;
  }

  public static boolean getVisible(long key) {
    return Win.win(key).visible;
  }

  public static boolean getModal(long key) {
    return Win.win(key).modal;
  }

  public static void setModal(long key, boolean value) {
    Win.win(key).modal = value;
  }

  public static long getParent(long key) {
    return Win.key(Win.win(key).parent);
  }

  /** A window cannot become its own ancestor. */
  public static void setParent(long key, long value) {
    Win w = Win.win(key);
    for (Win p = Win.win(value); p != null; p = p.parent)
      if (p == w)
        throw new WindowException(WindowException.HIERARCHY_REQUEST_ERR, "a window cannot be its own ancestor");
    w.parent = Win.win(value);
  }

  /** The state map the dialog was made with, else a map of the window's own. */
  public static long getPropertyMap(long key) {
    Win w = Win.win(key);
    if (w.properties == 0)
      w.properties = Win.map();
    return w.properties;
  }

  public static long getOptionNames(long key) {
    return StringListNatives.of(Win.win(key).options.keySet());
  }

  public static String getForegroundColor(long key) {
    return Win.win(key).foreground;
  }

  public static void setForegroundColor(long key, String value) {
    Win.win(key).foreground = Win.color(value);
  }

  public static String getBackgroundColor(long key) {
    return Win.win(key).background;
  }

  public static void setBackgroundColor(long key, String value) {
    Win.win(key).background = Win.color(value);
  }

  /** The stand-in's handle of an open window is its key; a closed one has none. */
  public static int getNativeHandle(long key) {
    return Win.win(key).closed ? 0 : (int) key;
  }

  /** The first menu bar among the window's components. */
  public static long getMenuBar(long key) {
    for (long c = ComponentNatives.getFirstChild(key); c != 0; c = ComponentNatives.getNextSibling(c))
      if (ComponentNatives.getComponentType(c) == Component.MENUBAR_COMPONENT)
        return c;
    return 0;
  }

  public static void close(long key) {
    Win w = Win.win(key);
    w.closed = true;
    w.visible = false;
    Win.windows.remove(w);
  }

  public static void hide(long key) {
    Win.win(key).visible = false;
  }

  public static void moveTo(long key, int screenX, int screenY) {
    Win w = Win.win(key);
    w.x = screenX;
    w.y = screenY;
  }

  public static void setSize(long key, int width, int height) {
    Win w = Win.win(key);
    w.width = width;
    w.height = height;
  }

  public static void show(long key) {
    Win w = Win.win(key);
    w.visible = !w.closed;
  }

  public static void sendToBack(long key) {
    Win w = Win.win(key);
    if (Win.windows.remove(w))
      Win.windows.add(0, w);
  }

  public static void bringToFront(long key) {
    Win.win(key).toFront();
  }

  public static void activate(long key) {
    show(key);
    bringToFront(key);
  }

  /** The ui events, by module: 5 window, 6 control, 7 menu, 8 toolbar, 9 activex. */
  private static final String[] EVENTS = { "WindowEvents", "ControlEvents", "MenuEvents", "ToolBarEvents", "ActivexEvents" };

  public static long createEvent(long key, String eventType) {
    for (int i = 0; i < EVENTS.length; i++)
      if (EVENTS[i].equalsIgnoreCase(eventType))
        return Keys.key(new Ev((short) (5 + i), (short) 2));
    throw new WindowException(WindowException.NOT_SUPPORTED_ERR, "no event module " + eventType);
  }

  /** A new menu item of the window, named name, in no menu yet. */
  public static long createMenuItem(long key, String name) {
    Element item = Win.win(key).root.getOwnerDocument().createElement("menuitem");
    item.setAttribute("name", name);
    Win.setText(item, name);
    return Keys.key(item);
  }

  public static String getOption(long key, String name) {
    return Win.option(null, Win.win(key), name);
  }

  public static void setOption(long key, String name, String value) {
    Win.setOption(Win.win(key).options, name, value);
  }

  /** The root element of the document the window shows. */
  public static long getOwnerNode(long key) {
    Win.View v = Win.win(key).view;
    return v == null ? 0 : Keys.key(v.document.getDocumentElement());
  }

  /** Loads a component file as the document of the window's new active view. */
  public static long loadComponentFile(long key, String path) {
    Win w = Win.win(key);
    Document d = Win.parse(path);
    w.view = new Win.View(w, d);
    return Keys.key(w.view);
  }

  public static boolean getDockable(long key) {
    return Win.win(key).docking != Window.ENABLE_NONE;
  }

  public static short getDock(long key) {
    return Win.win(key).dock;
  }

  public static void setDock(long key, short value) {
    Win.win(key).dock(value);
  }

  public static void dockTo(long key, short dockId, int stackLevel, int sideLevel) {
    if (stackLevel < 0 || sideLevel < 0)
      throw new WindowException(WindowException.INVALID_DOCKING_ERR, "docking levels cannot be negative");
    Win.win(key).dock(dockId);
  }

  public static void enableDocking(long key, short sides) {
    Win.win(key).enableDocking(sides);
  }

  /** A docked window is embedded in the editor's frame. */
  public static boolean getEmbedded(long key) {
    return Win.win(key).dock != Window.DOCK_NONE;
  }
}
