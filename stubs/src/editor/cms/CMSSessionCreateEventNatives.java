// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionCreateEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionCreateEventNatives {

  private CMSSessionCreateEventNatives() {
  }

  public static String getName(long key) {
    return (String) Cms.field(key, "nameArg");
  }

  public static void setName(long key, String value) {
    Cms.set(key, "nameArg", value);
  }

  public static String getObjType(long key) {
    return (String) Cms.field(key, "objTypeArg");
  }

  public static void setObjType(long key, String value) {
    Cms.set(key, "objTypeArg", value);
  }

  public static String getFolderLogicalId(long key) {
    return (String) Cms.field(key, "folderLogicalIdArg");
  }

  public static void setFolderLogicalId(long key, String value) {
    Cms.set(key, "folderLogicalIdArg", value);
  }

  public static int getFlags(long key) {
    return (int) Cms.number(Cms.field(key, "flagsArg"));
  }

  public static long getStart(long key) {
    return Cms.number(Cms.field(key, "startNodeArg"));
  }

  public static long getEnd(long key) {
    return Cms.number(Cms.field(key, "endNodeArg"));
  }

  public static String getVersion(long key) {
    return (String) Cms.field(key, "versionArg");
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
