// Stand-in for the editor program: the natives of internal.aom.EntityImpl.
package editor;

import org.w3c.dom.Entity;

public final class EntityNatives {

  private EntityNatives() {
  }

  private static Entity entity(long key) {
    return Keys.get(key, Entity.class);
  }

  public static String getPublicId(long key) {
    return entity(key).getPublicId();
  }

  public static String getSystemId(long key) {
    return entity(key).getSystemId();
  }

  public static String getNotationName(long key) {
    return entity(key).getNotationName();
  }

  public static String getInputEncoding(long key) {
    return entity(key).getInputEncoding();
  }

  public static String getXmlEncoding(long key) {
    return entity(key).getXmlEncoding();
  }

  public static String getXmlVersion(long key) {
    return entity(key).getXmlVersion();
  }
}
