// Stand-in for the editor program: the init native of internal.aom.cms.CMSSessionDisconnectEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSSessionDisconnectEventNatives {

  private CMSSessionDisconnectEventNatives() {
  }

  public static void initCMSSessionDisconnectEvent(long key, String typeArg, boolean canBubbleArg,
      boolean cancelableArg, String currentUserArg) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg, "currentUserArg", currentUserArg);
  }
}
