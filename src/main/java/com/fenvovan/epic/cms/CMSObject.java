/*
 * Declares one stored object tied to a start and end node in the DOM. It reports lock, version and
 * metadata state, reads and writes attributes singly or as a PropertyMap, and offers checkout,
 * checkin, cancelCheckout, burst, save, move and delete. getSession leads back to the CMSSession
 * it came from. Every method throws CMSException except getAclId, setOldUserData and
 * releaseReference.
 */
package com.fenvovan.epic.cms;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public interface CMSObject
{
   /**
    * Save flags are distinct single bits, so they combine with OR; for example ATTR | CONTENT |
    * CHILDREN is 0x0023, passed to save as one int.
    */
   public static final int CMS_SAVE_OBJECT_ATTR = 0x0001;
   public static final int CMS_SAVE_OBJECT_CONTENT = 0x0002;
   public static final int CMS_SAVE_OBJECT_DECLS = 0x0004;
   public static final int CMS_SAVE_OBJECT_NO_PI = 0x0008;
   public static final int CMS_SAVE_OBJECT_UPDATE_ENT_LINKS = 0x0010;
   public static final int CMS_SAVE_OBJECT_CHILDREN = 0x0020;

   /**
    * The sole lock flag declared here; it is a single bit, so further flags could be OR-ed
    * alongside it in the same int.
    */
   public static final int CMS_LOCK_FORCE = 0x01;

   /**
    * Object classes are consecutive values 0 to 7, not bits, so compare getObjectClass's result by
    * equality; 0 means unknown.
    */
   public static final int CMSOBJECT_CLASS_UNKNOWN = 0; // Unknown
   public static final int CMSOBJECT_CLASS_CONTAINER = 1; // Virtual document
   public static final int CMSOBJECT_CLASS_LEAF = 2; // Leaf object (element)
   public static final int CMSOBJECT_CLASS_EXPANDED_FILE_ENTITY = 3; // Expanded (text) file entity
   public static final int CMSOBJECT_CLASS_UNEXPANDED_FILE_ENTITY = 4; // Unexpanded (unparsed) file entity
   public static final int CMSOBJECT_CLASS_FILE_ENTITY_WINDOW = 5; // Window onto a file entity
   public static final int CMSOBJECT_CLASS_INCLUDE = 6; // XInclude
   public static final int CMSOBJECT_CLASS_FALLBACK = 7; // XInclude fallback
   /**
    * Every lock status has the 0x0001 bit set, so a mask test on 0x0001 is true for all three;
    * LOCKED_BY_ME adds 0x0002 to give 0x0003 and LOCKED_BY_OTHER adds 0x0004 to give 0x0005, so
    * compare by equality or test the higher bits.
    */
   public static final int CMSOBJECT_STATUS_UNLOCKED = 0x0001;
   public static final int CMSOBJECT_STATUS_LOCKED_BY_ME = 0x0003;
   public static final int CMSOBJECT_STATUS_LOCKED_BY_OTHER = 0x0005;

   /**
    * Shares the value 0x0001 with CMSSession.CMS_BURST_FULLTEXT, so a bare 0x0001 cannot tell the
    * two apart.
    */
   public static final int CMS_BURST_SET_METADATA = 0x0001;

   public int getObjectClass( ) throws CMSException;

   public Node getStart( ) throws CMSException;

   public Node getEnd( ) throws CMSException;

   public boolean getModified( ) throws CMSException;

   public boolean getReadOnly( ) throws CMSException;

   public int getLockStatus( ) throws CMSException;

   public boolean getLockable( ) throws CMSException;

   public String getLockOwner( ) throws CMSException;

   public String getLockStatusDisplay( ) throws CMSException;

   public CMSSession getSession( ) throws CMSException;

   public String getName( ) throws CMSException;

   public void setName( String value ) throws CMSException;

   public String getPermission( ) throws CMSException;

   public String getCreationDate( ) throws CMSException;

   public String getModificationDate( ) throws CMSException;

   public String getVersion( ) throws CMSException;

   public String getInstanceDoctypeName( ) throws CMSException;

   public void setInstanceDoctypeName( String value ) throws CMSException;

   public String getPublicId( ) throws CMSException;

   public void setPublicId( String value ) throws CMSException;

   public String getSystemId( ) throws CMSException;

   public void setSystemId( String value ) throws CMSException;

   public String getEncoding( ) throws CMSException;

   public void setEncoding( String value ) throws CMSException;

   public String getContentType( ) throws CMSException;

   public void setContentType( String value ) throws CMSException;

   public String getTagName( ) throws CMSException;

   public void setTagName( String value ) throws CMSException;

   public boolean getIsVirtualDocContainer( ) throws CMSException;

   public void setIsVirtualDocContainer( boolean value ) throws CMSException;

   public boolean getHasChildRefs( ) throws CMSException;

   public void setHasChildRefs( boolean value ) throws CMSException;

   public boolean getIsLatestVersion( ) throws CMSException;

   public int getSize( ) throws CMSException;

   public boolean getFullTextIndexed( ) throws CMSException;

   public void setFullTextIndexed( boolean value ) throws CMSException;

   public String getPoid( ) throws CMSException;

   public String getLogicalId( ) throws CMSException;

   public String getCmsObjectType( ) throws CMSException;

   public String getComment( ) throws CMSException;

   public String getCmsPathName( ) throws CMSException;

   public boolean getIsFolder( ) throws CMSException;

   public int getAclId( );

   public CMSObject getEnclosingObject( ) throws CMSException;

   public CMSObjectList getAllReferences( ) throws CMSException;

   public boolean getValid( ) throws CMSException;

   /**
    * Both burst overloads return a CMSObject; the no-argument form passes no setMetadata value.
    */
   public CMSObject burst( int setMetadata ) throws CMSException;

   public CMSObject burst( ) throws CMSException;

   public void save( int flags ) throws CMSException;

   /**
    * The two-argument getAttribute and three-argument setAttribute forms drop nsType; getter and
    * setter pairs mirror each other.
    */
   public String getAttribute( String name, int nsType ) throws CMSException;

   public String getAttribute( String name ) throws CMSException;

   public void setAttribute( String name, String value, int nsType ) throws CMSException;

   public void setAttribute( String name, String value ) throws CMSException;

   /**
    * getAttributes takes a StringList of names or nothing, and setAttributes accepts the same
    * PropertyMap type back.
    */
   public PropertyMap getAttributes( StringList names ) throws CMSException;

   public PropertyMap getAttributes( ) throws CMSException;

   public void setAttributes( PropertyMap attrs ) throws CMSException;

   /**
    * checkout, checkin and cancelCheckout each return a CMSObject rather than void, so every state
    * change hands back an object reference.
    */
   public CMSObject checkout( int flags ) throws CMSException;

   public CMSObject checkout( ) throws CMSException;

   public CMSObject checkin( ) throws CMSException;

   public CMSObject cancelCheckout( ) throws CMSException;

   public void deleteObject( ) throws CMSException;

   public void move( CMSObject dest ) throws CMSException;

   public CMSBrowseIterator getChildren( ) throws CMSException;

   public CMSBrowseIterator getParents( ) throws CMSException;

   public CMSBrowseIterator getVersions( ) throws CMSException;

   public String getUserData( String key ) throws CMSException;

   public void setUserData( String key, String value ) throws CMSException;

   /**
    * Takes only a value, with no key as setUserData has, and declares no CMSException.
    */
   public void setOldUserData( String value );

   /**
    * Declares no exception, so it can be called during cleanup without a try block.
    */
   public void releaseReference( );

   /**
    * Same signature as CMSSession.invokeExtension: an int event id and a PropertyMap of arguments
    * in, a PropertyMap out.
    */
   public PropertyMap invokeExtension( int eventId, PropertyMap args ) throws CMSException;

   /**
    * Unlike CMSAdapter.createEvent, failure here surfaces as CMSException.
    */
   public Event createEvent( String causeType ) throws CMSException;
}
