package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.StringList;

/**
 * Wraps a native string list by key. Items are returned as Java strings, not wrappers.
 */
public class StringListImpl implements StringList, AOMObject {
  protected long _key_;


  // This should never be used directly
  public StringListImpl(long key) {
    _key_ = key;
  }

  public long getKey() {
    return _key_;
  }

  static private native void dispose(long key);

  // Not sure when this would be called... It may be never.
  public void finalize() throws Throwable {
    try {
      // Always disposes the key when finalized, with no scratch exemption.
      dispose(_key_);
    } finally {
      super.finalize();
    }
  }


  // StringList function definitions

  public boolean equals(Object that) {
    // Two lists are equal only when they share a native key; anything but a StringListImpl is
    // unequal.
    return that instanceof StringListImpl && _key_ == ((StringListImpl)that).getKey();
  }

  public int hashCode() {
    // Truncates the key to its low 32 bits, consistent with equals.
    return (int)_key_;
  }

  static private native int getLength(long key);
  public int getLength() {
    return getLength(_key_);
  }

  static private native void setLength(long key, int length);
  public void setLength(int length) {
    // Resizing happens natively. Reads beyond the new length are left to native code.
    setLength(_key_, length);
  }

  static private native String item(long key, int position);
  public String item(int position) {
    return item(_key_, position);
  }

  static private native void setItem(long key, int position, String value);
  public void setItem(int position, String value) {
    setItem(_key_, position, value);
  }

  static private native void append(long key, String value);
  public void append(String value) {
    append(_key_, value);
  }

  static private native short getObjectType(long key);
  public short getObjectType() {
    return getObjectType(_key_);
  }

}
