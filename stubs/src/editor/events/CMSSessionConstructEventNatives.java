// Stand-in for the editor program: the init native of internal.aom.cms.CMSSessionConstructEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSSessionConstructEventNatives {

  private CMSSessionConstructEventNatives() {
  }

  public static void initCMSSessionConstructEvent(long key, String typeArg, boolean canBubbleArg,
      boolean cancelableArg, long resultArg) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg, "resultArg", resultArg);
  }
}
