/*
 * Wraps a native property map identified by a long key, whose named entries hold numbers, strings
 * or string lists. Each method forwards the key and entry name to a static native method. String
 * lists cross the boundary as StringListImpl keys, with 0 meaning null in both directions. The
 * modified flag is read and set through its own native calls.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

public class PropertyMapImpl implements PropertyMap, AOMObject {
  protected long _key_;


  // This should never be used directly
  public PropertyMapImpl(long key) {
    _key_ = key;
  }

  public long getKey() {
    return _key_;
  }

  static private native void dispose(long key);

  // Not sure when this would be called... It may be never.
  public void finalize() throws Throwable {
    try {
      // Disposes the native map unconditionally when the wrapper is finalized.
      dispose(_key_);
    } finally {
      super.finalize();
    }
  }


  // PropertyMap function definitions

  public boolean equals(Object that) {
    // Equality is by native key only; anything but a PropertyMapImpl is unequal.
    return that instanceof PropertyMapImpl && _key_ == ((PropertyMapImpl)that).getKey();
  }

  public int hashCode() {
    // Low 32 bits of the key, consistent with equals, which also compares keys.
    return (int)_key_;
  }


  static private native long getKeys(long key);
  public StringList getKeys() {
    long keys = getKeys(_key_);
    // Key 0 from native code maps to null, not to an empty StringList.
    if (keys == 0) return null;
    return new StringListImpl(keys);
  }
  
  static private native boolean containsKey(long key, String name);
  public boolean containsKey(String name) {
    return containsKey(_key_, name);
  }

  static private native short getDataType(long key, String name);
  public short getDataType(String name) {
    // Returns the native type code for the named entry unchanged.
    return getDataType(_key_, name);
  }

  static private native int getNumber(long key, String name);
  public int getNumber(String name) {
    return getNumber(_key_, name);
  }
  
  static private native String getString(long key, String name);
  public String getString(String name) {
    return getString(_key_, name);
  }

  static private native long getStringList(long key, String name);
  public StringList getStringList(String name) {
    long list = getStringList(_key_, name);
    if (list == 0) return null;
    return new StringListImpl(list);
  }
  
  static private native void putNumber(long key, String name, int number);
  public void putNumber(String name, int number) {
    putNumber(_key_, name, number);
  }

  static private native void putString(long key, String name, String value);
  public void putString(String name, String value) {
    putString(_key_, name, value);
  }

  static private native void putStringList(long key, String name, long list);
  public void putStringList(String name, StringList list) {
    // A null list is sent as key 0; any other list must be a StringListImpl or the cast throws
    // ClassCastException.
    putStringList(_key_, name, (list == null) ? 0 : ((StringListImpl)list).getKey());
  }

  static private native void remove(long key, String name);
  public void remove(String name) {
    remove(_key_, name);
  }

  static private native boolean getModified(long key);
  public boolean getModified() {
    return getModified(_key_);
  }

  static private native void setModified(long key, boolean flag);
  public void setModified(boolean flag) {
    setModified(_key_, flag);
  }
  
  static private native short getObjectType(long key);
  public short getObjectType() {
    return getObjectType(_key_);
  }

}
