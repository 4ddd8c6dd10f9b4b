// Stand-in for the editor program: the fields of internal.aom.cms.CMSAdapterDisconnectEventImpl, kept by the init* parameter names.
package editor.cms;

public final class CMSAdapterDisconnectEventNatives {

  private CMSAdapterDisconnectEventNatives() {
  }

  public static String getCurrentUser(long key) {
    return (String) Cms.field(key, "currentUserArg");
  }
}
