// Stand-in for the editor program: the view native of internal.aom.DocumentImpl.
package editor.ui;

import editor.Keys;

public final class DocumentNatives {

  private DocumentNatives() {
  }

  /** The active view of the frontmost open window showing the document. */
  public static long getDefaultView(long key) {
    for (int i = Win.windows.size() - 1; i >= 0; i--) {
      Win.View v = Win.windows.get(i).view;
      if (v != null && Keys.key(v.document) == key)
        return Keys.key(v);
    }
    return 0;
  }
}
