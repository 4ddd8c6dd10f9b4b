// Stand-in for the editor program: the natives of internal.aom.events.MutationEventImpl.
package editor.events;

import static editor.events.EventNatives.get;

public final class MutationEventNatives {

  private MutationEventNatives() {
  }

  public static long getRelatedNode(long key) {
    return get(key, "relatedNodeArgKey", 0L);
  }

  public static String getPrevValue(long key) {
    return get(key, "prevValueArg", null);
  }

  public static String getNewValue(long key) {
    return get(key, "newValueArg", null);
  }

  public static String getAttrName(long key) {
    return get(key, "attrNameArg", null);
  }

  public static short getAttrChange(long key) {
    return get(key, "attrChangeArg", (short) 0);
  }

  public static void initMutationEvent(long key, String typeArg, boolean canBubbleArg,
      boolean cancelableArg, long relatedNodeArgKey, String prevValueArg, String newValueArg,
      String attrNameArg, short attrChangeArg) {
    EventNatives.init(key, typeArg, canBubbleArg, cancelableArg,
        "relatedNodeArgKey", relatedNodeArgKey, "prevValueArg", prevValueArg,
        "newValueArg", newValueArg, "attrNameArg", attrNameArg, "attrChangeArg", attrChangeArg);
  }
}
