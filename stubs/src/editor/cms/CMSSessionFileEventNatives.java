// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionFileEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionFileEventNatives {

  private CMSSessionFileEventNatives() {
  }

  private static Object field(long key, String name) {
    return Cms.ev(key).fields.get(name);
  }

  private static void set(long key, String name, Object value) {
    Cms.ev(key).fields.put(name, value);
  }

  public static String getLogicalId(long key) {
    return (String) field(key, "logicalId");
  }

  public static String getLocalPath(long key) {
    return (String) field(key, "localPath");
  }

  public static void setLocalPath(long key, String value) {
    set(key, "localPath", value);
  }

  public static String getNotation(long key) {
    return (String) field(key, "notation");
  }

  public static String getObjectName(long key) {
    return (String) field(key, "objectName");
  }

  public static String getFolderLogicalId(long key) {
    return (String) field(key, "folderLogicalId");
  }

  public static void setFolderLogicalId(long key, String value) {
    set(key, "folderLogicalId", value);
  }

  public static String getResult(long key) {
    return (String) field(key, "result");
  }

  public static void setResult(long key, String value) {
    set(key, "result", value);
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
