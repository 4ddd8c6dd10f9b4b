// Stand-in for the editor program: the natives of internal.aom.DocumentTypeImpl, but tables.
package editor;

import org.w3c.dom.DocumentType;

public final class DocumentTypeNatives {

  private DocumentTypeNatives() {
  }

  private static DocumentType doctype(long key) {
    return Keys.get(key, DocumentType.class);
  }

  public static String getName(long key) {
    return doctype(key).getName();
  }

  public static long getEntities(long key) {
    return Keys.key(doctype(key).getEntities());
  }

  public static long getNotations(long key) {
    return Keys.key(doctype(key).getNotations());
  }

  public static String getPublicId(long key) {
    return doctype(key).getPublicId();
  }

  public static String getSystemId(long key) {
    return doctype(key).getSystemId();
  }

  public static String getInternalSubset(long key) {
    return doctype(key).getInternalSubset();
  }
}
