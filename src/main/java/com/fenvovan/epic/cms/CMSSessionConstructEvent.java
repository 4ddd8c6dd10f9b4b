/*
 * DOM event holding a CMSObject result that init fills and setResult may replace; error code and
 * message are not init parameters and come only from their setters.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.events.Event;

public interface CMSSessionConstructEvent extends Event
{
   public CMSObject getResult( );

   public void setResult( CMSObject value );

   public short getErrorCode( );

   public void setErrorCode( short value );

   public String getErrorMessage( );

   public void setErrorMessage( String value );

   public void initCMSSessionConstructEvent( String causeType, boolean canBubble, boolean cancelable, CMSObject result );

}
