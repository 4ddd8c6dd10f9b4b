/*
 * Wraps a native list of CMS objects held as a long key: getLength and item forward that key to
 * native methods, and item wraps each returned handle in a new CMSObjectImpl, or returns null when
 * the handle is 0. Equality and hashing depend only on the key, and finalize passes the key to the
 * native dispose.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSObjectList;

public class CMSObjectListImpl implements CMSObjectList, AOMObject {

  protected long _key_;

  /**
   * Internal use only.
   * 
   * @param key
   */
  public CMSObjectListImpl(long key) {
    this._key_ = key;
  }

  // Override
  public long getKey() {
    return _key_;
  }

  private static native void dispose(long key);

  // Override
  public void finalize() throws Throwable {
    try {
      dispose(_key_);
    } finally {
      super.finalize();
    }
  }

  // Override
  public boolean equals(Object object) {
    // Lists with the same key are equal even when they are separate wrappers, such as results of
    // two getAllReferences calls.
    return object instanceof CMSObjectListImpl
        && _key_ == ((CMSObjectListImpl) object).getKey();
  }

  // Override
  public int hashCode() {
    // Coerce long to int
    return (int) _key_;
  }

  private static native int getLength(long key);

  public int getLength() {
    return getLength(_key_);
  }

  private static native long item(long key, int index)
      throws CMSException;

  public CMSObject item(int index) throws CMSException {
    // Each call builds a new element wrapper, so repeated item(i) results are equal but not the
    // same instance; index checking is left to native code.
    long _rval_ = item(_key_, index);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  private static native short getObjectType(long key);

  public short getObjectType() {
    return getObjectType(_key_);
  }
}
