// Stand-in for the editor program: the natives of internal.aom.NotationImpl.
package editor;

import org.w3c.dom.Notation;

public final class NotationNatives {

  private NotationNatives() {
  }

  public static String getPublicId(long key) {
    return Keys.get(key, Notation.class).getPublicId();
  }

  public static String getSystemId(long key) {
    return Keys.get(key, Notation.class).getSystemId();
  }
}
