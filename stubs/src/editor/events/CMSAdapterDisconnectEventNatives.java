// Stand-in for the editor program: the init native of internal.aom.cms.CMSAdapterDisconnectEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSAdapterDisconnectEventNatives {

  private CMSAdapterDisconnectEventNatives() {
  }

  public static void initCMSAdapterDisconnectEvent(long key, String eventTypeArg,
      boolean canBubbleArg, boolean cancelableArg, String currentUserArg) {
    EventNatives.init(key, eventTypeArg, canBubbleArg, cancelableArg,
        "currentUserArg", currentUserArg);
  }
}
