// Stand-in for the editor program: the natives of internal.aom.views.AbstractViewImpl.
package editor;

import org.w3c.dom.views.AbstractView;

public final class AbstractViewNatives {

  private AbstractViewNatives() {
  }

  public static void dispose(long key) {
  }

  public static long getDocument(long key) {
    return Keys.key(Keys.get(key, AbstractView.class).getDocument());
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
