// Stand-in for the editor program: the natives of internal.aom.DocumentTypeImpl, but tables.
package editor;

import java.net.URI;

import org.w3c.dom.Document;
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

  /** The DTD's system id, resolved against the document's URI. */
  public static String getDoctypeURI(long key) {
    DocumentType doctype = doctype(key);
    Document document = doctype.getOwnerDocument();
    String id = doctype.getSystemId();
    if (id == null || document == null || document.getDocumentURI() == null)
      return id;
    return URI.create(document.getDocumentURI()).resolve(id).toString();
  }

  /**
   * The document type's name: the description of its public id (e.g. "Book V1" of
   * "-//Test//DTD Book V1//EN"), else the name of its DTD file, else the root element's name.
   */
  public static String getDoctypeName(long key) {
    DocumentType doctype = doctype(key);
    String[] publicId = doctype.getPublicId() == null ? new String[0] : doctype.getPublicId().split("//");
    if (publicId.length > 2)
      return publicId[2].replaceFirst("^\\S+\\s+", "");
    String system = doctype.getSystemId();
    if (system != null)
      return system.substring(system.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
    return doctype.getName();
  }
}
