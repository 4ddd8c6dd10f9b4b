// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionBurstDocumentEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionBurstDocumentEventNatives {

  private CMSSessionBurstDocumentEventNatives() {
  }

  private static Object field(long key, String name) {
    return Cms.ev(key).fields.get(name);
  }

  private static void set(long key, String name, Object value) {
    Cms.ev(key).fields.put(name, value);
  }

  public static boolean getCanOverride(long key) {
    return Boolean.TRUE.equals(field(key, "canOverrideArg"));
  }

  public static String getTopLevelName(long key) {
    return (String) field(key, "topLevelNameArg");
  }

  public static void setTopLevelName(long key, String value) {
    set(key, "topLevelNameArg", value);
  }

  public static String getFolderLogicalId(long key) {
    return (String) field(key, "folderLogicalIdArg");
  }

  public static void setFolderLogicalId(long key, String value) {
    set(key, "folderLogicalIdArg", value);
  }

  public static long getDocument(long key) {
    return Cms.handle(field(key, "documentArg"));
  }

  public static int getFlags(long key) {
    return Cms.number(field(key, "flagsArg"));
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
