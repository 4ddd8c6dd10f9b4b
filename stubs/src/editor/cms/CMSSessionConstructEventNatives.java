// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionConstructEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionConstructEventNatives {

  private CMSSessionConstructEventNatives() {
  }

  public static long getResult(long key) {
    return Cms.number(Cms.field(key, "resultArg"));
  }

  public static void setResult(long key, long value) {
    Cms.set(key, "resultArg", value);
  }

  public static short getErrorCode(long key) {
    return (short) Cms.number(Cms.field(key, "errorCode"));
  }

  public static void setErrorCode(long key, short value) {
    Cms.set(key, "errorCode", value);
  }

  public static String getErrorMessage(long key) {
    return (String) Cms.field(key, "errorMessage");
  }

  public static void setErrorMessage(long key, String value) {
    Cms.set(key, "errorMessage", value);
  }
}
