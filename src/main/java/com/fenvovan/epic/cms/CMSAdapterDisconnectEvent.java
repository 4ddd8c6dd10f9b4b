/*
 * DOM event whose only added data, the current user, has no setter and comes solely from its init
 * method.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.events.Event;

public interface CMSAdapterDisconnectEvent extends Event
{
   public String getCurrentUser( );

   public void initCMSAdapterDisconnectEvent( String type, boolean canBubble, boolean cancelable, String currentUser );

}
