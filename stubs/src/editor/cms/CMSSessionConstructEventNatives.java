// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionConstructEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionConstructEventNatives {

  private CMSSessionConstructEventNatives() {
  }

  private static Object field(long key, String name) {
    return Cms.ev(key).fields.get(name);
  }

  private static void set(long key, String name, Object value) {
    Cms.ev(key).fields.put(name, value);
  }

  public static long getResult(long key) {
    return Cms.handle(field(key, "resultArg"));
  }

  public static void setResult(long key, long value) {
    set(key, "resultArg", value);
  }

  public static short getErrorCode(long key) {
    return Cms.code(field(key, "errorCode"));
  }

  public static void setErrorCode(long key, short value) {
    set(key, "errorCode", value);
  }

  public static String getErrorMessage(long key) {
    return (String) field(key, "errorMessage");
  }

  public static void setErrorMessage(long key, String value) {
    set(key, "errorMessage", value);
  }
}
