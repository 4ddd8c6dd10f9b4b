// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionFileEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionFileEventNatives {

  private CMSSessionFileEventNatives() {
  }

  public static String getLogicalId(long key) {
    return (String) Cms.field(key, "logicalId");
  }

  public static String getLocalPath(long key) {
    return (String) Cms.field(key, "localPath");
  }

  public static void setLocalPath(long key, String value) {
    Cms.set(key, "localPath", value);
  }

  public static String getNotation(long key) {
    return (String) Cms.field(key, "notation");
  }

  public static String getObjectName(long key) {
    return (String) Cms.field(key, "objectName");
  }

  public static String getFolderLogicalId(long key) {
    return (String) Cms.field(key, "folderLogicalId");
  }

  public static void setFolderLogicalId(long key, String value) {
    Cms.set(key, "folderLogicalId", value);
  }

  public static String getResult(long key) {
    return (String) Cms.field(key, "result");
  }

  public static void setResult(long key, String value) {
    Cms.set(key, "result", value);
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
