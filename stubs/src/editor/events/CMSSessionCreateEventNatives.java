// Stand-in for the editor program: the init native of internal.aom.cms.CMSSessionCreateEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSSessionCreateEventNatives {

  private CMSSessionCreateEventNatives() {
  }

  public static void initCMSSessionCreateEvent(long key, String typeArg, boolean canBubbleArg,
      boolean cancelableArg, String nameArg, String objTypeArg, String folderLogicalIdArg,
      int flagsArg, long startNodeArg, long endNodeArg, String versionArg, long resultArg) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg, "nameArg", nameArg,
        "objTypeArg", objTypeArg, "folderLogicalIdArg", folderLogicalIdArg, "flagsArg", flagsArg,
        "startNodeArg", startNodeArg, "endNodeArg", endNodeArg, "versionArg", versionArg,
        "resultArg", resultArg);
  }
}
