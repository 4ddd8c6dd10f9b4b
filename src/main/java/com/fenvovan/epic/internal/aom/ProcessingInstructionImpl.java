/*
 * Extends the node wrapper with processing-instruction target and data, read and written through
 * native calls on the inherited key; only data has a setter, and it may throw DOMException.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.DOMException;
import org.w3c.dom.ProcessingInstruction;

public class ProcessingInstructionImpl extends NodeImpl
  implements ProcessingInstruction {

  public ProcessingInstructionImpl(long key) {
    super(key);
  }

  // ProcessingInstruction-specific getters
  static private native String getTarget(long key);
  public String getTarget() {
    return getTarget(_key_);
  }

  static private native String getData(long key);
  public String getData() {
    return getData(_key_);
  }

  // ProcessingInstruction-specific setters
  static private native void setData(long key, String data) throws DOMException;
  public void setData(String data) throws DOMException {
    setData(_key_, data);
  }

}
