/*
 * Adds the notation public and system identifiers to the node wrapper, each read from native code
 * through the inherited key.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.Notation;

public class NotationImpl extends NodeImpl implements Notation {

  public NotationImpl(long key) {
    super(key);
  }

  // Notation-specific getters

  static private native String getPublicId(long key);
  public String getPublicId() {
    return getPublicId(_key_);
  }

  static private native String getSystemId(long key);
  public String getSystemId() {
    return getSystemId(_key_);
  }
}
