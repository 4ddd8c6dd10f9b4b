// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionBurstDocumentEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionBurstDocumentEventNatives {

  private CMSSessionBurstDocumentEventNatives() {
  }

  public static boolean getCanOverride(long key) {
    return Boolean.TRUE.equals(Cms.field(key, "canOverrideArg"));
  }

  public static String getTopLevelName(long key) {
    return (String) Cms.field(key, "topLevelNameArg");
  }

  public static void setTopLevelName(long key, String value) {
    Cms.set(key, "topLevelNameArg", value);
  }

  public static String getFolderLogicalId(long key) {
    return (String) Cms.field(key, "folderLogicalIdArg");
  }

  public static void setFolderLogicalId(long key, String value) {
    Cms.set(key, "folderLogicalIdArg", value);
  }

  public static long getDocument(long key) {
    return Cms.number(Cms.field(key, "documentArg"));
  }

  public static int getFlags(long key) {
    return (int) Cms.number(Cms.field(key, "flagsArg"));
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
