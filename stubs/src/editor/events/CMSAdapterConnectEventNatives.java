// Stand-in for the editor program: the init native of internal.aom.cms.CMSAdapterConnectEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSAdapterConnectEventNatives {

  private CMSAdapterConnectEventNatives() {
  }

  public static void initCMSAdapterConnectEvent(long key, String eventTypeArg, boolean canBubbleArg,
      boolean cancelableArg) {
    EventNatives.init(key, eventTypeArg, canBubbleArg, cancelableArg);
  }
}
