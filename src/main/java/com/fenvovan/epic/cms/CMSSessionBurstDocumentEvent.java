/*
 * DOM event describing a document burst: the Document, flags and canOverride are fixed at init,
 * the top-level name and folder id stay writable, and error code and message can only be set
 * through their setters, since init takes neither.
 */
package com.fenvovan.epic.cms;

import org.w3c.dom.Document;
import org.w3c.dom.events.Event;

public interface CMSSessionBurstDocumentEvent extends Event
{
   public boolean getCanOverride( );

   public String getTopLevelName( );

   public void setTopLevelName( String value );

   public String getFolderLogicalId( );

   public void setFolderLogicalId( String value );

   public Document getDocument( );

   public int getFlags( );

   public short getErrorCode( );

   public void setErrorCode( short value );

   public String getErrorMessage( );

   public void setErrorMessage( String value );

   public void initCMSSessionBurstDocumentEvent( String causeType,
         boolean canBubble, boolean cancelable, boolean canOverride, String topLevelName, String folderLogicalId, Document doc, int flags );

}
