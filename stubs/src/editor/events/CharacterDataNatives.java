// Stand-in for the editor program: the guided-editing natives of internal.aom.CharacterDataImpl.
package editor.events;

import editor.Keys;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public final class CharacterDataNatives {

  private CharacterDataNatives() {
  }

  private static Node node(long key) {
    return Keys.get(key, Node.class);
  }

  /** Whether the node's text, with the text nodes beside it, is only whitespace. */
  public static short isWhitespaceOnly(long key) {
    Node n = node(key);
    if (!(n instanceof Text))
      return Guide.of(Guide.blank(n.getNodeValue()));
    while (n.getPreviousSibling() instanceof Text)
      n = n.getPreviousSibling();
    StringBuilder b = new StringBuilder();
    for (; n instanceof Text; n = n.getNextSibling())
      b.append(n.getNodeValue());
    return Guide.of(Guide.blank(b.toString()));
  }

  /** Whether the node may hold data with count characters at offset replaced by value. */
  private static short replace(long key, int offset, int count, String value) {
    Node n = node(key);
    String data = n.getNodeValue();
    if (offset < 0 || offset > data.length() || count < 0)
      throw new DOMException(DOMException.INDEX_SIZE_ERR, "offset " + offset + " or count " + count + " is outside");
    int end = (int) Math.min(data.length(), (long) offset + count);
    return Guide.data(n, data.substring(0, offset) + value + data.substring(end));
  }

  public static short canSetData(long key, String value) {
    return replace(key, 0, Integer.MAX_VALUE, value);
  }

  public static short canAppendData(long key, String value) {
    return replace(key, node(key).getNodeValue().length(), 0, value);
  }

  public static short canReplaceData(long key, int offset, int count, String value) {
    return replace(key, offset, count, value);
  }

  public static short canInsertData(long key, int offset, String value) {
    return replace(key, offset, 0, value);
  }

  public static short canDeleteData(long key, int offset, int count) {
    return replace(key, offset, count, "");
  }
}
