// Stand-in for the editor program: its windows, dialogs and views, kept as records.
package editor.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.ui.Component;
import com.fenvovan.epic.ui.Window;
import com.fenvovan.epic.ui.WindowException;

import editor.Editor;
import editor.Keys;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

/**
 * A window or dialog of the editor. Its components are the elements of a markup document: a
 * dialog's are those of its dialog markup, under the root element that stands for the dialog
 * itself (and has its key); a frame window gets markup of its own, a window element holding an
 * empty menubar.
 * Elements named menubar are menu bars, menu and menuitem are menu items (named by their name
 * attribute, else their text, with enabled and checked attributes); the text of a component is
 * its element's own text.
 */
public final class Win {

  /** What the editor keeps of a view: its window, its document, colours and options. */
  public static final class View {
    public final Win window;
    public final Document document;
    String foreground, background;
    boolean suspendUpdate;
    final Map<String, String> options = new LinkedHashMap<>();

    View(Win window, Document document) {
      this.window = window;
      this.document = document;
    }
  }

  /** The open windows, back to front. */
  public static final List<Win> windows = new ArrayList<>();
  /** Every window made, open or closed, newest last. */
  private static final List<Win> all = new ArrayList<>();

  public final short type;
  public final Element root;
  public View view;
  public Win parent;
  int x, y, width = 640, height = 480;
  boolean visible, modal, closed;
  String foreground = "#000000", background = "#ffffff";
  final Map<String, String> options = new LinkedHashMap<>();
  long properties;
  short docking, dock;

  Win(short type, Element root, Document shown, Win parent, long properties) {
    this.type = type;
    this.root = root;
    this.parent = parent;
    this.properties = properties;
    if (shown != null)
      view = new View(this, shown);
    all.add(this);
    windows.add(this);
  }

  /** A frame window showing a document (or none), with its own markup. */
  static Win frame(String title, Document shown, Win parent) {
    XMLDocument markup = new XMLDocument();
    Element root = markup.createElement("window");
    markup.appendChild(root);
    setText(root, title);
    root.appendChild(markup.createElement("menubar"));
    Win w = new Win(Component.FRAME_COMPONENT, root, shown, parent, 0);
    w.visible = true;
    return w;
  }

  /**
   * A hidden dialog built from dialog markup; its view shows that markup. Markup whose root already
   * keys a window is copied, so that two dialogs are two windows.
   */
  static Win dialog(Document markup, long state, Win parent) {
    if (find(w -> w.root == markup.getDocumentElement()) != null)
      return dialog((Document) markup.cloneNode(true), state, parent);
    Win w = new Win(Component.DIALOG_COMPONENT, markup.getDocumentElement(), markup, parent, state);
    w.width = 400;
    w.height = 300;
    return w;
  }

  static Document parse(String path) {
    File file = new File(path);
    if (!file.isFile())
      throw new AOMException(AOMException.NOT_FOUND_ERR, "cannot read " + path + ": no such file");
    try {
      return Editor.parse(new InputSource(file.toURI().toString()));
    } catch (Exception e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot parse " + path + ": " + e.getMessage());
    }
  }

  static Win find(Predicate<Win> test) {
    for (int i = all.size() - 1; i >= 0; i--)
      if (test.test(all.get(i)))
        return all.get(i);
    return null;
  }

  /** The frontmost visible window. */
  static Win active() {
    for (int i = windows.size() - 1; i >= 0; i--)
      if (windows.get(i).visible)
        return windows.get(i);
    return null;
  }

  /** The window of a key: a window's key is that of its root element. */
  public static Win win(long key) {
    Object root = Keys.get(key);
    return find(w -> w.root == root);
  }

  static long key(Win w) {
    return w == null ? 0 : Keys.key(w.root);
  }

  static View view(long key) {
    return Keys.get(key, View.class);
  }

  static Element comp(long key) {
    return Keys.get(key, Element.class);
  }

  /** The key of an element as a component; other nodes are none. */
  static long key(Node node) {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE ? Keys.key(node) : 0;
  }

  /** The window whose markup holds the element. */
  static Win owner(Element e) {
    return find(w -> w.root.getOwnerDocument() == e.getOwnerDocument());
  }

  static short type(Element e) {
    Win w = find(x -> x.root == e);
    if (w != null)
      return w.type;
    String name = e.getTagName();
    if (name.equals("menubar"))
      return Component.MENUBAR_COMPONENT;
    return name.equals("menu") || name.equals("menuitem") ? Component.MENUITEM_COMPONENT : 0;
  }

  static String text(Element e) {
    StringBuilder text = new StringBuilder();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Text)
        text.append(n.getNodeValue());
    return text.toString().trim();
  }

  static void setText(Element e, String text) {
    try {
      for (Node n = e.getFirstChild(), next; n != null; n = next) {
        next = n.getNextSibling();
        if (n instanceof Text)
          e.removeChild(n);
      }
      if (text != null && !text.isEmpty())
        e.insertBefore(e.getOwnerDocument().createTextNode(text), e.getFirstChild());
    } catch (DOMException x) {
      throw error(x);
    }
  }

  /** A menu item named name among the descendants of e, depth first. */
  static Element item(Element e, String name) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      if (type(c) == Component.MENUITEM_COMPONENT
          && name.equals(c.hasAttribute("name") ? c.getAttribute("name") : text(c)))
        return c;
      Element found = item(c, name);
      if (found != null)
        return found;
    }
    return null;
  }

  /** A DOM failure of a component edit, as the WindowException the library declares. */
  static WindowException error(DOMException e) {
    short code = switch (e.code) {
      case DOMException.HIERARCHY_REQUEST_ERR -> WindowException.HIERARCHY_REQUEST_ERR;
      case DOMException.WRONG_DOCUMENT_ERR -> WindowException.WRONG_WINDOW_ERR;
      case DOMException.NOT_FOUND_ERR -> WindowException.NOT_FOUND_ERR;
      case DOMException.NO_MODIFICATION_ALLOWED_ERR -> WindowException.NO_MODIFICATION_ALLOWED_ERR;
      default -> WindowException.INVALID_MODIFICATION_ERR;
    };
    return new WindowException(code, e.getMessage());
  }

  /** A colour as #rgb, #rrggbb or a basic colour name; anything else is INVALID_COLOR_ERR. */
  static String color(String value) {
    if (value == null || !value.matches("(?i)#(\\p{XDigit}{3}){1,2}|black|silver|gray|white|maroon|red|purple"
        + "|fuchsia|green|lime|olive|yellow|navy|blue|teal|aqua"))
      throw new WindowException(WindowException.INVALID_COLOR_ERR, "not a colour: " + value);
    return value;
  }

  /** Sides a docking code allows, as bits top 1, bottom 2, left 4, right 8 (DOCK_x is bit x-1). */
  private static final int[] SIDES = { 0, 1, 2, 4, 8, 3, 5, 9, 6, 10, 12, 7, 11, 13, 14, 15 };

  void enableDocking(short sides) {
    if (sides < Window.ENABLE_NONE || sides > Window.ENABLE_ANY)
      throw new WindowException(WindowException.INVALID_DOCKING_ERR, "no docking code " + sides);
    docking = sides;
    if (dock != Window.DOCK_NONE && (SIDES[sides] & 1 << dock - 1) == 0)
      dock = Window.DOCK_NONE;
  }

  void dock(short side) {
    if (side < Window.DOCK_NONE || side > Window.DOCK_RIGHT)
      throw new WindowException(WindowException.INVALID_DOCKING_ERR, "no dock side " + side);
    if (side != Window.DOCK_NONE && (SIDES[docking] & 1 << side - 1) == 0)
      throw new WindowException(WindowException.NO_DOCKING_ALLOWED_ERR, "docking at side " + side + " is not enabled");
    dock = side;
  }

  void toFront() {
    windows.remove(this);
    if (!closed)
      windows.add(this);
  }

  /** An option of a view, window, document or the editor, the nearest scope first. */
  static String option(View v, Win w, String name) {
    if (v != null && v.options.containsKey(name))
      return v.options.get(name);
    if (w != null && w.options.containsKey(name))
      return w.options.get(name);
    Document d = v != null ? v.document : w != null && w.view != null ? w.view.document : null;
    if (d instanceof XMLDocument && Editor.doc((XMLDocument) d).options.containsKey(name))
      return Editor.doc((XMLDocument) d).options.get(name);
    return Editor.options.get(name);
  }

  /** Sets an option at one scope; a null value removes it there. */
  static void setOption(Map<String, String> options, String name, String value) {
    if (name == null || name.isEmpty())
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "an option needs a name");
    if (value == null)
      options.remove(name);
    else
      options.put(name, value);
  }

  /** A new property map of the editor. */
  static long map() {
    return Keys.key(new Editor.Props());
  }
}
