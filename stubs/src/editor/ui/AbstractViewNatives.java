// Stand-in for the editor program: the natives of internal.aom.views.AbstractViewImpl.
package editor.ui;

import editor.Editor;
import editor.Keys;

public final class AbstractViewNatives {

  private AbstractViewNatives() {
  }

  public static void dispose(long key) {
  }

  public static long getDocument(long key) {
    return Keys.key(Win.view(key).document);
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Win.view(key));
  }
}
