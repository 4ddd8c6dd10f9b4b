// Stand-in for the editor program: the fields of internal.aom.cms.CMSObjectEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSObjectEventNatives {

  private CMSObjectEventNatives() {
  }

  private static Object field(long key, String name) {
    return Cms.ev(key).fields.get(name);
  }

  private static void set(long key, String name, Object value) {
    Cms.ev(key).fields.put(name, value);
  }

  public static long getEnd(long key) {
    return Cms.handle(field(key, "endNode"));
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

  public static int getFlags(long key) {
    return Cms.number(field(key, "flags"));
  }

  public static long getResult(long key) {
    return Cms.handle(field(key, "newObject"));
  }

  public static void setResult(long key, long value) {
    set(key, "newObject", value);
  }

  public static long getStart(long key) {
    return Cms.handle(field(key, "startNode"));
  }
}
