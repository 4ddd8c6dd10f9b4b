// Stand-in for the editor program: the natives of internal.aom.ui.MenuBarImpl.
package editor.ui;

import org.w3c.dom.Element;

public final class MenuBarNatives {

  private MenuBarNatives() {
  }

  /** The menu item named path, or reached by the names of a path such as "File/Save". */
  public static long find(long key, String path) {
    Element e = Win.comp(key);
    for (String name : path.split("/"))
      if ((e = Win.item(e, name)) == null)
        return 0;
    return Win.key(e);
  }
}
