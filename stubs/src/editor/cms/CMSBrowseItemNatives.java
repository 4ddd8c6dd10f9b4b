// Stand-in for the editor program: the natives of internal.aom.cms.CMSBrowseItemImpl.
package editor.cms;

import com.fenvovan.epic.io.IOBrowseItem;

import editor.Keys;

public final class CMSBrowseItemNatives {

  private CMSBrowseItemNatives() {
  }

  private static IOBrowseItem item(long key) {
    return Keys.get(key, IOBrowseItem.class);
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Cms.objectType(key);
  }

  public static String getName(long key) {
    return item(key).getName();
  }

  public static String getLogicalId(long key) {
    return item(key).getLogicalId();
  }

  public static String getRevision(long key) {
    return item(key).getRevision();
  }

  public static short getItemType(long key) {
    return item(key).getItemType();
  }

  public static short getLockStatus(long key) {
    return item(key).getLockStatus();
  }

  public static String getFullPath(long key) {
    return item(key).getFullPath();
  }

  public static String getDisplayIcon(long key) {
    return item(key).getDisplayIcon();
  }

  public static short getApplyOverlay(long key) {
    return item(key).getApplyOverlay();
  }
}
