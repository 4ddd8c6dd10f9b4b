/*
 * Wraps a native burst-document event handle, taking the key and the base event behaviour from
 * EventImpl. Each getter and setter forwards the inherited _key_ to a matching native method.
 * initCMSSessionBurstDocumentEvent fills every field in one native call, passing the document as
 * its DocumentImpl key. canOverride, document and flags have no setters here, so the init method
 * is the only way this class writes them.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.cms.CMSSessionBurstDocumentEvent;

public class CMSSessionBurstDocumentEventImpl extends
    com.fenvovan.epic.internal.aom.events.EventImpl implements
    CMSSessionBurstDocumentEvent {

  /**
   * Internal use only.
   * 
   * @param key
   */
  public CMSSessionBurstDocumentEventImpl(long key) {
    // Storing the key is left to EventImpl; the _key_ read below is that inherited field.
    super(key);
  }

  private static native boolean getCanOverride(long key);

  // Override
  public boolean getCanOverride() {
    // Read-only in this class; only initCMSSessionBurstDocumentEvent supplies this value.
    return getCanOverride(_key_);
  }

  private static native String getTopLevelName(long key);

  // Override
  public String getTopLevelName() {
    return getTopLevelName(_key_);
  }

  private static native void setTopLevelName(long key, String topLevelName);

  // Override
  public void setTopLevelName(String topLevelName) {
    setTopLevelName(_key_, topLevelName);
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

  private static native long getDocument(long key);

  // Override
  public org.w3c.dom.Document getDocument() {
    // Each call wraps the handle in a new DocumentImpl; a handle of 0 gives null.
    long _rval_ = getDocument(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new com.fenvovan.epic.internal.aom.DocumentImpl(
          _rval_);
  }

  private static native int getFlags(long key);

  // Override
  public int getFlags() {
    // Read-only in this class; its bits are set only through the init method.
    return getFlags(_key_);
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

  private static native void initCMSSessionBurstDocumentEvent(long key,
      String typeArg, boolean canBubbleArg, boolean cancelableArg,
      boolean canOverrideArg, String topLevelNameArg,
      String folderLogicalIdArg, long documentArg, int flagsArg);

  // Override
  public void initCMSSessionBurstDocumentEvent(String typeArg,
      boolean canBubbleArg, boolean cancelableArg, boolean canOverrideArg,
      String topLevelNameArg, String folderLogicalIdArg,
      org.w3c.dom.Document documentArg, int flagsArg) {
    // documentArg must be a DocumentImpl: null fails with NullPointerException and another
    // Document implementation with ClassCastException, both before the native call.
    initCMSSessionBurstDocumentEvent(_key_, typeArg, canBubbleArg,
        cancelableArg, canOverrideArg, topLevelNameArg, folderLogicalIdArg,
        ((com.fenvovan.epic.internal.aom.DocumentImpl) documentArg).getKey(), flagsArg);
  }
}
