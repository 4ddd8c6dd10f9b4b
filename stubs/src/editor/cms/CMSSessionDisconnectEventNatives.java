// Stand-in for the editor program: the fields of internal.aom.cms.CMSSessionDisconnectEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSSessionDisconnectEventNatives {

  private CMSSessionDisconnectEventNatives() {
  }

  public static String getCurrentUser(long key) {
    return (String) Cms.field(key, "currentUserArg");
  }
}
