package com.fenvovan.epic.cms;

public interface CMSBrowseItem
{
   /**
    * Type values are single bits, so they can be OR-ed together; UNKNOWN is zero, with no bits
    * set.
    */
   public static final int CMS_ITEM_TYPE_UNKNOWN = 0x0000; // An unknown or CMS-specific object type
   public static final int CMS_ITEM_TYPE_DOC = 0x0001; // A document instance
   public static final int CMS_ITEM_TYPE_FOLDER = 0x0002; // A folder
   public static final int CMS_ITEM_TYPE_CONTAINER = 0x0004; // A virtual container
   public static final int CMS_ITEM_TYPE_GRAPHIC = 0x0008; // A graphic file
   public static final int CMS_ITEM_TYPE_DISABLED = 0x0010; // An otherwise valid object that for some reason cannot be opened

   /**
    * Lock values are a plain sequence 0 to 6, not bits, so compare them with ==. NOT_LOCKED,
    * LOCKED_ME and LOCKED_OTHER equal CMSObject's status values 1, 3 and 5.
    */
   public static final int CMS_ITEM_LOCKED_UNKNOWN = 0;
   public static final int CMS_ITEM_NOT_LOCKED = 1;
   public static final int CMS_ITEM_NOT_LOCKED_CANT_LOCK = 2;
   public static final int CMS_ITEM_LOCKED_ME = 3;
   public static final int CMS_ITEM_LOCKED_ME_CANT_EDIT = 4;
   public static final int CMS_ITEM_LOCKED_OTHER = 5;
   public static final int CMS_ITEM_LOCKED_OTHER_CANT_VIEW = 6;

   public String getName( );

   public String getLogicalId( );

   public String getRevision( );

   public short getItemType( );

   public short getLockStatus( );

   public String getFullPath( );

   public String getDisplayIcon( ) throws CMSException;

   public short getApplyOverlay( ) throws CMSException;

}
