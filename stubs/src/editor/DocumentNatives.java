// Stand-in for the editor program: the natives of internal.aom.DocumentImpl.
package editor;

import org.w3c.dom.Document;

public final class DocumentNatives {

  private DocumentNatives() {
  }

  private static Document document(long key) {
    return Keys.get(key, Document.class);
  }

  public static long getDocumentElement(long key) {
    return Keys.key(document(key).getDocumentElement());
  }
}
