/*
 * DOM event whose only added data, the current user, has no setter and is set solely through its
 * init method.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.events.Event;

public interface CMSSessionDisconnectEvent extends Event
{
   public String getCurrentUser( );

   public void initCMSSessionDisconnectEvent( String causeType, boolean canBubble, boolean cancelable, String currentUser );

}
