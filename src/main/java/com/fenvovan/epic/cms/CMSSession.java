/*
 * Declares a session's operations: reading and changing session settings, mapping between logical
 * ids, poids and local files, splitting whole documents with burstDocument, creating objects from
 * DOM subtrees, new documents or folders, and searching. getAdapter returns the CMSAdapter behind
 * the session, and disconnect ends it. Most methods throw CMSException; getConnected, getAclId,
 * setOldUserData and refreshObjectStatus do not, so they can be called without a try block.
 */
package com.fenvovan.epic.cms;

import com.fenvovan.epic.PropertyMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public interface CMSSession
{
   /**
    * Burst policy values to compare with getBurstPolicy's result; NEVER is 0, so it must be tested
    * by equality, not with a bit mask.
    */
   public static final int CMS_BURST_POLICY_NEVER = 0x0000;
   public static final int CMS_BURST_POLICY_ON_CHECKIN = 0x0001;
   /**
    * Boundary kinds to compare with getBurstBoundaryType's result; they form a sequence, not bits:
    * XINCLUDE is 0x0003, which equals FILE_ENTITY | VIRTUAL_DOC, so a mask test for FILE_ENTITY
    * would also match XINCLUDE.
    */
   public static final int CMS_BURST_NO_BOUNDARY = 0x0000;
   public static final int CMS_BURST_FILE_ENTITY = 0x0001;
   public static final int CMS_BURST_VIRTUAL_DOC = 0x0002;
   public static final int CMS_BURST_XINCLUDE = 0x0003;
   /**
    * Burst option bits are distinct powers of two that combine with OR, for example FULLTEXT |
    * TOP_LOCK is 0x0201, and most come in on and NO_ pairs. They reuse values from the groups
    * above: FULLTEXT is 0x0001 like FILE_ENTITY and POLICY_ON_CHECKIN, so keep each group's values
    * apart.
    */
   public static final int CMS_BURST_FULLTEXT = 0x0001;
   public static final int CMS_BURST_IMPORT_FILEENTS = 0x0002;
   public static final int CMS_BURST_NO_IMPORT_FILEENTS = 0x0004;
   public static final int CMS_BURST_IMPORT_GRAPHICS = 0x0008;
   public static final int CMS_BURST_NO_IMPORT_GRAPHICS = 0x0010;
   public static final int CMS_BURST_ELEMENTS = 0x0020;
   public static final int CMS_BURST_NO_ELEMENTS = 0x0040;
   public static final int CMS_BURST_TOP_FILENAME = 0x0080;
   public static final int CMS_BURST_NO_TOP_FILENAME = 0x0100;
   public static final int CMS_BURST_TOP_LOCK = 0x0200;
   public static final int CMS_BURST_NO_TOP_LOCK = 0x0400;
   public static final int CMS_BURST_USE_LOCATION_RULES = 0x0800;

   /**
    * Create flags are distinct bits; LOCKED | VIRTUAL_CONTAINER is 0x03.
    */
   public static final int CMS_CREATE_LOCKED = 0x01;
   public static final int CMS_CREATE_VIRTUAL_CONTAINER = 0x02;

   /**
    * Operation states are short, the same type verifyOperationEnabledInCurrentState returns;
    * ENABLED is 0.
    */
   public static final short CMS_OPERATION_ENABLED = 0;
   public static final short CMS_OPERATION_NOT_ENABLED = 1;
   public static final short CMS_OPERATION_NOT_SUPPORTED = 2;
   public static final short CMS_OPERATION_UNKNOWN = 3;

   public int getBurstPolicy( ) throws CMSException;

   public boolean getBurstUserOverride( ) throws CMSException;

   public boolean getConnected( );

   public String getCurrentUser( ) throws CMSException;

   public String getDefaultFolder( ) throws CMSException;

   public void setDefaultFolder( String value ) throws CMSException;

   public boolean getFullTextSearch( ) throws CMSException;

   public void setFullTextSearch( boolean value ) throws CMSException;

   public boolean getObjectReuse( ) throws CMSException;

   public int getAclId( );

   public String getSessionToken( ) throws CMSException;

   public CMSAdapter getAdapter( ) throws CMSException;

   public void disconnect( ) throws CMSException;

   public String getAttribute( String name ) throws CMSException;

   public void setAttribute( String name, String value ) throws CMSException;

   public boolean objectExists( String logicalId ) throws CMSException;

   public String logicalIdToPoid( String logicalId ) throws CMSException;

   public String poidToLogicalId( String poid, String path ) throws CMSException;

   public String poidToLogicalId( String poid ) throws CMSException;

   public String getFileMappingEntry( String localPath ) throws CMSException;

   public void setFileMappingEntry( String localPath, String logicalId ) throws CMSException;

   public String getFile( String logicalId, String localPath ) throws CMSException;

   public String getFile( String logicalId ) throws CMSException;

   /**
    * Returns a String; the shorter overload omits only folderLogicalId.
    */
   public String putFile( String name, String localPath, String objectType, String comment, String folderLogicalId ) throws CMSException;

   public String putFile( String name, String localPath, String objectType, String comment ) throws CMSException;

   /**
    * Overloads drop trailing parameters one at a time, from rootPath, then overrides,
    * folderLogicalId and name, down to the document alone.
    */
   public void burstDocument( Document doc, String name, String folderLogicalId, int overrides, String rootPath ) throws CMSException;

   public void burstDocument( Document doc, String name, String folderLogicalId, int overrides ) throws CMSException;

   public void burstDocument( Document doc, String name, String folderLogicalId ) throws CMSException;

   public void burstDocument( Document doc, String name ) throws CMSException;

   public void burstDocument( Document doc ) throws CMSException;

   public void clearBurstConfig( ) throws CMSException;

   /**
    * Works from a start and end node rather than a whole Document; shorter overloads omit
    * contentType, then flags.
    */
   public CMSObject createObjectFromSubtree( String name, String folderLogicalId, Node start, Node end, int flags, String contentType ) throws CMSException;

   public CMSObject createObjectFromSubtree( String name, String folderLogicalId, Node start, Node end, int flags ) throws CMSException;

   public CMSObject createObjectFromSubtree( String name, String folderLogicalId, Node start, Node end ) throws CMSException;

   /**
    * Takes a whole Document as the module, unlike createObjectFromSubtree; shorter overloads omit
    * contentType, then flags.
    */
   public CMSObject createNewObject( String name, String folderLogicalId, Document module, int flags, String contentType ) throws CMSException;

   public CMSObject createNewObject( String name, String folderLogicalId, Document module, int flags ) throws CMSException;

   public CMSObject createNewObject( String name, String folderLogicalId, Document module ) throws CMSException;

   public CMSObject createFolder( String name, String folderLogicalId, String contentType ) throws CMSException;

   public CMSObject createFolder( String name, String folderLogicalId ) throws CMSException;

   public PropertyMap invokeExtension( int eventId, PropertyMap args ) throws CMSException;

   public CMSBrowseIterator search( String query ) throws CMSException;

   public String getUserData( String key ) throws CMSException;

   public void setUserData( String key, String value ) throws CMSException;

   public void setOldUserData( String value );

   public int getBurstBoundaryType( Node element ) throws CMSException;

   public PropertyMap getDefaultCreateInfo( ) throws CMSException;

   public PropertyMap getGraphicCreateInfo( Node fileEntity ) throws CMSException;

   /**
    * Needs both ends of the node range plus a setMetaData switch, unlike the graphic form, which
    * takes a single file-entity node.
    */
   public PropertyMap getRangeCreateInfo( Node start, Node end, boolean setMetaData ) throws CMSException;

   public void refreshObjectStatus( );

   public Event createEvent( String causeType ) throws CMSException;

   public short verifyOperationEnabledInCurrentState( String operationName ) throws CMSException;

}
