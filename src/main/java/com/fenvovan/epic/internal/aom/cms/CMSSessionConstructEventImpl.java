/*
 * Wraps a native construct event handle whose result is a CMS object, forwarding each call with
 * the key inherited from EventImpl. CMSObject values cross the native boundary as CMSObjectImpl
 * keys, and a handle of 0 comes back as null. The init method sets type, bubbling, cancelability
 * and the result in one native call.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSSessionConstructEvent;

public class CMSSessionConstructEventImpl extends
    com.fenvovan.epic.internal.aom.events.EventImpl implements
    CMSSessionConstructEvent {

  /**
   * Internal use only.
   * 
   * @param key
   */
  public CMSSessionConstructEventImpl(long key) {
    super(key);
  }

  private static native long getResult(long key);

  // Override
  public CMSObject getResult() {
    // A new CMSObjectImpl is made on every call, so compare results with equals.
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

  private static native void initCMSSessionConstructEvent(long key,
      String typeArg, boolean canBubbleArg, boolean cancelableArg,
      long resultArg);

  // Override
  public void initCMSSessionConstructEvent(String typeArg,
      boolean canBubbleArg, boolean cancelableArg, CMSObject resultArg) {
    // resultArg has the same rule as setResult: it must be a non-null CMSObjectImpl.
    initCMSSessionConstructEvent(_key_, typeArg, canBubbleArg, cancelableArg,
        ((CMSObjectImpl) resultArg).getKey());
  }
}
