// Stand-in for the editor program: the natives of internal.aom.TextImpl.
package editor;

import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.Element;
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

  /** Whitespace alone, in an element whose DTD declares element content. */
  public static boolean isElementContentWhitespace(long key) {
    Text text = text(key);
    ElementDecl decl = text.getParentNode() instanceof Element ? ElementNatives.decl(text.getParentNode()) : null;
    return decl != null && decl.getContentType() == ElementDecl.ELEMENTS && text.getData().matches("[ \t\r\n]*");
  }

  public static long replaceWholeText(long key, String content) {
    return Keys.key(text(key).replaceWholeText(content));
  }
}
