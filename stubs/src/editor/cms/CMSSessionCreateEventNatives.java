// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionCreateEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionCreateEventNatives {

  private CMSSessionCreateEventNatives() {
  }

  private static Object field(long key, String name) {
    return Cms.ev(key).fields.get(name);
  }

  private static void set(long key, String name, Object value) {
    Cms.ev(key).fields.put(name, value);
  }

  public static String getName(long key) {
    return (String) field(key, "nameArg");
  }

  public static void setName(long key, String value) {
    set(key, "nameArg", value);
  }

  public static String getObjType(long key) {
    return (String) field(key, "objTypeArg");
  }

  public static void setObjType(long key, String value) {
    set(key, "objTypeArg", value);
  }

  public static String getFolderLogicalId(long key) {
    return (String) field(key, "folderLogicalIdArg");
  }

  public static void setFolderLogicalId(long key, String value) {
    set(key, "folderLogicalIdArg", value);
  }

  public static int getFlags(long key) {
    return Cms.number(field(key, "flagsArg"));
  }

  public static long getStart(long key) {
    return Cms.handle(field(key, "startNodeArg"));
  }

  public static long getEnd(long key) {
    return Cms.handle(field(key, "endNodeArg"));
  }

  public static String getVersion(long key) {
    return (String) field(key, "versionArg");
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
