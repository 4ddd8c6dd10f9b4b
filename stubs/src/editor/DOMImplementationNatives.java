// Stand-in for the editor program: the natives of internal.aom.DOMImplementationImpl.
package editor;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.DocumentType;

public final class DOMImplementationNatives {

  private DOMImplementationNatives() {
  }

  private static DOMImplementation impl(long key) {
    return Keys.get(key, DOMImplementation.class);
  }

  public static void dispose(long key) {
  }

  public static boolean hasFeature(long key, String feature, String version) {
    return impl(key).hasFeature(feature, version);
  }

  public static long createDocumentType(long key, String qualifiedName, String publicId, String systemId) {
    return Keys.key(impl(key).createDocumentType(qualifiedName, publicId, systemId));
  }

  public static long createDocument(long key, String uri, String qualifiedName, long doctype) {
    return Keys.key(impl(key).createDocument(uri, qualifiedName, Keys.get(doctype, DocumentType.class)));
  }

  public static long getFeature(long key, String feature, String version) {
    Object feat = impl(key).getFeature(feature, version);
    return feat instanceof DOMImplementation ? Keys.key(feat) : 0;
  }

  public static short getObjectType(long key) {
    return Editor.objectType(Keys.get(key));
  }
}
