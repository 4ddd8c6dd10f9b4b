// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionDisconnectEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionDisconnectEventNatives {

  private CMSSessionDisconnectEventNatives() {
  }

  private static Object field(long key, String name) {
    return Cms.ev(key).fields.get(name);
  }

  public static String getCurrentUser(long key) {
    return (String) field(key, "currentUserArg");
  }
}
