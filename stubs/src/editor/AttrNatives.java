// Stand-in for the editor program: the natives of internal.aom.AttrImpl.
package editor;

import org.w3c.dom.Attr;
import org.w3c.dom.TypeInfo;

public final class AttrNatives {

  private AttrNatives() {
  }

  private static Attr attr(long key) {
    return Keys.get(key, Attr.class);
  }

  public static String getName(long key) {
    return attr(key).getName();
  }

  public static boolean getSpecified(long key) {
    return attr(key).getSpecified();
  }

  public static String getValue(long key) {
    return attr(key).getValue();
  }

  public static void setValue(long key, String value) {
    attr(key).setValue(value);
  }

  public static long getOwnerElement(long key) {
    return Keys.key(attr(key).getOwnerElement());
  }

  public static boolean getIsId(long key) {
    return attr(key).isId();
  }

  public static TypeInfo getSchemaTypeInfo(long key) {
    return attr(key).getSchemaTypeInfo();
  }
}
