/*
 * DOM event about a file keyed by logical id: local path, folder id and result can be changed
 * after init, and the result is a String, not a CMSObject as in the construct and create events.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.events.Event;

public interface CMSSessionFileEvent extends Event
{
   public String getLogicalId( );

   public String getLocalPath( );

   public void setLocalPath( String value );

   public String getNotation( );

   public String getObjectName( );

   public String getFolderLogicalId( );

   public void setFolderLogicalId( String value );

   public String getResult( );

   public void setResult( String value );

   public short getErrorCode( );

   public void setErrorCode( short value );

   public String getErrorMessage( );

   public void setErrorMessage( String value );

   /**
    * localFilePath corresponds to getLocalPath and name to getObjectName; result and error fields
    * are not parameters.
    */
   public void initCMSSessionFileEvent( String causeType, boolean canBubble, boolean cancelable, String logicalId, String localFilePath, String notation, String name, String folderLogicalId );

}
