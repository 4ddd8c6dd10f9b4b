/*
 * Wraps a native create event handle describing a CMS object to be created: name, object type,
 * folder logical id, flags, start and end nodes, version and result. Each accessor forwards the
 * key inherited from EventImpl to a native method. Nodes come back through NodeImpl.makeNode and
 * results as new CMSObjectImpl wrappers, with handle 0 giving null. Flags, the two nodes and
 * version have no setters here, so initCMSSessionCreateEvent is the only way this class sets them.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSSessionCreateEvent;
import com.fenvovan.epic.internal.aom.NodeImpl;

import org.w3c.dom.Node;

public class CMSSessionCreateEventImpl extends
    com.fenvovan.epic.internal.aom.events.EventImpl implements
    CMSSessionCreateEvent {

  /**
   * Internal use only.
   * 
   * @param key
   */
  public CMSSessionCreateEventImpl(long key) {
    super(key);
  }

  private static native String getName(long key);

  // Override
  public String getName() {
    return getName(_key_);
  }

  private static native void setName(long key, String name);

  // Override
  public void setName(String name) {
    setName(_key_, name);
  }

  private static native String getObjType(long key);

  // Override
  public String getObjType() {
    return getObjType(_key_);
  }

  private static native void setObjType(long key, String objType);

  // Override
  public void setObjType(String objType) {
    setObjType(_key_, objType);
  }

  private static native String getFolderLogicalId(long key);

  // Override
  public String getFolderLogicalId() {
    return getFolderLogicalId(_key_);
  }

  private static native void setFolderLogicalId(long key, String folderLogicalId);

  // Override
  public void setFolderLogicalId(String folderLogicalId) {
    setFolderLogicalId(_key_, folderLogicalId);
  }

  private static native int getFlags(long key);

  // Override
  public int getFlags() {
    // Read-only in this class; its value comes from initCMSSessionCreateEvent.
    return getFlags(_key_);
  }

  private static native long getStart(long key);

  // Override
  public Node getStart() {
    // The node type is chosen by NodeImpl.makeNode from the handle; a handle of 0 means no start
    // node and gives null.
    long _rval_ = getStart(_key_);
    if (_rval_ == 0)
      return null;
    else
      return NodeImpl.makeNode(_rval_);
  }

  private static native long getEnd(long key);

  // Override
  public Node getEnd() {
    // Same mapping as getStart, for the end node.
    long _rval_ = getEnd(_key_);
    if (_rval_ == 0)
      return null;
    else
      return NodeImpl.makeNode(_rval_);
  }

  private static native String getVersion(long key);

  // Override
  public String getVersion() {
    return getVersion(_key_);
  }

  private static native long getResult(long key);

  // Override
  public CMSObject getResult() {
    // A new CMSObjectImpl is made on each call; a handle of 0 gives null.
    long _rval_ = getResult(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  private static native void setResult(long key, long result);

  // Override
  public void setResult(CMSObject result) {
    // result must be a non-null CMSObjectImpl, or the cast and getKey fail before native code
    // runs.
    setResult(_key_, ((CMSObjectImpl) result).getKey());
  }

  private static native short getErrorCode(long key);

  // Override
  public short getErrorCode() {
    return getErrorCode(_key_);
  }

  private static native void setErrorCode(long key, short errorCode);

  // Override
  public void setErrorCode(short errorCode) {
    setErrorCode(_key_, errorCode);
  }

  private static native String getErrorMessage(long key);

  // Override
  public String getErrorMessage() {
    return getErrorMessage(_key_);
  }

  private static native void setErrorMessage(long key, String msg);

  // Override
  public void setErrorMessage(String msg) {
    setErrorMessage(_key_, msg);
  }

  private static native void initCMSSessionCreateEvent(long key,
      String typeArg, boolean canBubbleArg, boolean cancelableArg,
      String nameArg, String objTypeArg, String folderLogicalIdArg,
      int flagsArg, long startNodeArg, long endNodeArg, String versionArg,
      long resultArg);

  // Override
  public void initCMSSessionCreateEvent(String typeArg,
      boolean canBubbleArg, boolean cancelableArg, String nameArg,
      String objTypeArg, String folderLogicalIdArg, int flagsArg,
      Node startNodeArg, Node endNodeArg, String versionArg,
      CMSObject resultArg) {
    // Three arguments are unwrapped to keys first: both nodes must be NodeImpl and resultArg must
    // be CMSObjectImpl. A null in any of them throws NullPointerException before the native call,
    // so there is no way to pass handle 0 here.
    initCMSSessionCreateEvent(_key_, typeArg, canBubbleArg, cancelableArg,
        nameArg, objTypeArg, folderLogicalIdArg, flagsArg,
        ((NodeImpl) startNodeArg).getKey(),
        ((NodeImpl) endNodeArg).getKey(), versionArg,
        ((CMSObjectImpl) resultArg).getKey());
  }
}
