/*
 * Wraps a native node list identified by a long key; item asks native code for the node key at an
 * index and types it through NodeImpl.makeNode, returning null when that key is 0.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.AOMObject;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeListImpl implements NodeList, AOMObject {
  protected long _key_;


  // This should never be used directly
  public NodeListImpl(long key) {
    _key_ = key;
  }

  public long getKey() {
    return _key_;
  }

  static private native void dispose(long key);

  // Not sure when this would be called... It may be never.
  public void finalize() throws Throwable {
    try {
      // There is no scratch flag here, so every collected wrapper disposes its key.
      dispose(_key_);
    } finally {
      super.finalize();
    }
  }


  // NodeList function definitions

  public boolean equals(Object that) {
    return that instanceof NodeListImpl && _key_ == ((NodeListImpl)that).getKey();
  }

  public int hashCode() {
    return (int)_key_;
  }

  static private native long item(long key, int index);
  public Node item(int index) {
    // Each call builds a new wrapper, so repeated item calls give equal but distinct objects.
    long node = item(_key_, index);
    if (node == 0) return null;
    return NodeImpl.makeNode(node);
  }

  static private native int getLength(long key);
  public int getLength() {
    return getLength(_key_);
  }
  
  static private native short getObjectType(long key);
  public short getObjectType() {
    return getObjectType(_key_);
  }
  
}
