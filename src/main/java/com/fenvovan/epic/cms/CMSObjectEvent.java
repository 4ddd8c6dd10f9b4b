/*
 * DOM event over a node range with flags and a CMSObject result; start, end and flags come only
 * from init, while result and the error fields also have setters.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public interface CMSObjectEvent extends Event
{
   public Node getEnd( );

   public short getErrorCode( );

   public void setErrorCode( short value );

   public String getErrorMessage( );

   public void setErrorMessage( String value );

   public int getFlags( );

   public CMSObject getResult( );

   public void setResult( CMSObject value );

   public Node getStart( );

   /**
    * end comes last, after flags and result, not beside start.
    */
   public void initCMSObjectEvent( String causeType, boolean canBubble, boolean cancelable, Node start, int flags, CMSObject result, Node end );

}
