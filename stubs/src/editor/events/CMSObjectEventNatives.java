// Stand-in for the editor program: the init native of internal.aom.cms.CMSObjectEventImpl; the fields
// go by the parameter names.
package editor.events;

public final class CMSObjectEventNatives {

  private CMSObjectEventNatives() {
  }

  public static void initCMSObjectEvent(long key, String eventTypeArg, boolean canBubbleArg,
      boolean cancelableArg, long startNode, int flags, long newObject, long endNode) {
    EventNatives.init(key, eventTypeArg, canBubbleArg, cancelableArg, "startNode", startNode,
        "flags", flags, "newObject", newObject, "endNode", endNode);
  }
}
