// Stand-in for the editor program: the ACL id native of internal.aom.DocumentImpl.
package editor.acl;

import editor.Keys;

public final class DocumentNatives {

  private DocumentNatives() {
  }

  public static int getAclId(long key) {
    return (int) Keys.key(Keys.get(key));
  }
}
