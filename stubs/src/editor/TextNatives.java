// Stand-in for the editor program: the natives of internal.aom.TextImpl.
package editor;

import org.w3c.dom.Text;

public final class TextNatives {

  private TextNatives() {
  }

  private static Text text(long key) {
    return Keys.get(key, Text.class);
  }

  public static long splitText(long key, int offset) {
    return Keys.key(text(key).splitText(offset));
  }

  public static String getWholeText(long key) {
    return text(key).getWholeText();
  }

  public static boolean isElementContentWhitespace(long key) {
    return text(key).isElementContentWhitespace();
  }

  public static long replaceWholeText(long key, String content) {
    return Keys.key(text(key).replaceWholeText(content));
  }
}
