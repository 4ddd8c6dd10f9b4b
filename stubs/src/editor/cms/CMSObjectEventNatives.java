// Stand-in for the editor program: the fields of internal.aom.cms.CMSObjectEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSObjectEventNatives {

  private CMSObjectEventNatives() {
  }

  public static long getEnd(long key) {
    return Cms.number(Cms.field(key, "endNode"));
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

  public static int getFlags(long key) {
    return (int) Cms.number(Cms.field(key, "flags"));
  }

  public static long getResult(long key) {
    return Cms.number(Cms.field(key, "newObject"));
  }

  public static void setResult(long key, long value) {
    Cms.set(key, "newObject", value);
  }

  public static long getStart(long key) {
    return Cms.number(Cms.field(key, "startNode"));
  }
}
