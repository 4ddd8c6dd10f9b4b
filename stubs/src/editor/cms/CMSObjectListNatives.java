// Stand-in for the editor program: the natives of internal.aom.cms.CMSObjectListImpl.
package editor.cms;

import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.io.IOException;

import editor.Keys;

public final class CMSObjectListNatives {

  private CMSObjectListNatives() {
  }

  private static Cms.Objects list(long key) {
    return Keys.get(key, Cms.Objects.class);
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Cms.objectType(key);
  }

  public static int getLength(long key) {
    return list(key).size();
  }

  public static long item(long key, int index) {
    if (index < 0 || index >= list(key).size())
      throw new CMSException(IOException.BAD_ARG_ERR, "no object at index " + index);
    return Keys.key(list(key).get(index));
  }
}
