// Stand-in for the editor program: the init native of internal.aom.cms.CMSSessionBurstDocumentEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSSessionBurstDocumentEventNatives {

  private CMSSessionBurstDocumentEventNatives() {
  }

  public static void initCMSSessionBurstDocumentEvent(long key, String typeArg,
      boolean canBubbleArg, boolean cancelableArg, boolean canOverrideArg, String topLevelNameArg,
      String folderLogicalIdArg, long documentArg, int flagsArg) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg, "canOverrideArg", canOverrideArg,
        "topLevelNameArg", topLevelNameArg, "folderLogicalIdArg", folderLogicalIdArg,
        "documentArg", documentArg, "flagsArg", flagsArg);
  }
}
