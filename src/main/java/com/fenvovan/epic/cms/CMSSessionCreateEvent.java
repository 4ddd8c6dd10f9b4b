/*
 * DOM event describing an object creation: name, object type and folder id can be changed after
 * init, while flags, the start and end nodes and version are read-only.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public interface CMSSessionCreateEvent extends Event
{
   public String getName( );

   public void setName( String value );

   public String getObjType( );

   public void setObjType( String value );

   public String getFolderLogicalId( );

   public void setFolderLogicalId( String value );

   public int getFlags( );

   public Node getStart( );

   public Node getEnd( );

   public String getVersion( );

   public CMSObject getResult( );

   public void setResult( CMSObject value );

   public short getErrorCode( );

   public void setErrorCode( short value );

   public String getErrorMessage( );

   public void setErrorMessage( String value );

   /**
    * Order is the three writable strings, then flags, the node range, version and a starting
    * result; the error fields are not parameters.
    */
   public void initCMSSessionCreateEvent( String causeType, boolean canBubble, boolean cancelable,
         String name, String objType, String folderLogicalId, int flags,
         Node start, Node end, String version, CMSObject result );

}
