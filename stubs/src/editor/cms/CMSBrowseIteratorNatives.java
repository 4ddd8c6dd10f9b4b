// Stand-in for the editor program: the natives of internal.aom.cms.CMSBrowseIteratorImpl.
package editor.cms;

import com.fenvovan.epic.io.IOBrowseIterator;

import editor.Keys;

public final class CMSBrowseIteratorNatives {

  private CMSBrowseIteratorNatives() {
  }

  private static IOBrowseIterator iterator(long key) {
    return Keys.get(key, IOBrowseIterator.class);
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Cms.objectType(key);
  }

  public static boolean hasNext(long key) {
    return iterator(key).hasNext();
  }

  public static long getNext(long key) {
    return Keys.key(iterator(key).getNext());
  }
}
