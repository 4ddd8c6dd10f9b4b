/*
 * DOM event whose added data is set only by its init method.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.events.Event;

public interface CMSAdapterConnectEvent extends Event
{
   public void initCMSAdapterConnectEvent( String type, boolean canBubble, boolean cancelable );

}
