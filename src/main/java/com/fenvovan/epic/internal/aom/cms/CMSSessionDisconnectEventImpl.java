/*
 * Wraps a native disconnect event handle that carries the current user's name; the getter and the
 * init method forward the key inherited from EventImpl to native code.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.cms.CMSSessionDisconnectEvent;

public class CMSSessionDisconnectEventImpl extends
    com.fenvovan.epic.internal.aom.events.EventImpl implements
    CMSSessionDisconnectEvent {

  /**
   * Internal use only.
   * 
   * @param key
   */
  public CMSSessionDisconnectEventImpl(long key) {
    super(key);
  }

  private static native String getCurrentUser(long key);

  // Override
  public String getCurrentUser() {
    return getCurrentUser(_key_);
  }

  private static native void initCMSSessionDisconnectEvent(long key,
      String typeArg, boolean canBubbleArg, boolean cancelableArg,
      String currentUserArg);

  // Override
  public void initCMSSessionDisconnectEvent(String typeArg,
      boolean canBubbleArg, boolean cancelableArg, String currentUserArg) {
    // The user string is passed as given; no setter exists here, so this is the only way this
    // class sets it.
    initCMSSessionDisconnectEvent(_key_, typeArg, canBubbleArg,
        cancelableArg, currentUserArg);
  }
}
