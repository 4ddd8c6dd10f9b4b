/*
 * Describes one entry returned while browsing a content store: its name, logical ID, revision and
 * full path, a type code and a lock-status code drawn from the constants below, plus icon and
 * overlay queries that can throw this package's IOException.
 */
package com.fenvovan.epic.io;

public interface IOBrowseItem {

    /**
     * Type codes above zero are distinct powers of two, so a combination such as folder plus
     * container (2|4 = 6) stays distinguishable; they are declared int while getItemType returns
     * short, and all of them fit in a short.
     */
    public static final int IO_ITEM_TYPE_UNKNOWN = 0;
    public static final int IO_ITEM_TYPE_DOC = 1;
    public static final int IO_ITEM_TYPE_FOLDER = 2;
    public static final int IO_ITEM_TYPE_CONTAINER = 4;
    public static final int IO_ITEM_TYPE_GRAPHIC = 8;
    public static final int IO_ITEM_TYPE_DISABLED = 16;

    /**
     * Lock codes are sequential rather than bits; 1, 3 and 5 have the same values as IOObject's
     * IO_STATUS_UNLOCKED, IO_STATUS_LOCKED_BY_ME and IO_STATUS_LOCKED_BY_OTHER.
     */
    public static final int IO_ITEM_LOCKED_UNKNOWN = 0;
    public static final int IO_ITEM_NOT_LOCKED = 1;
    public static final int IO_ITEM_NOT_LOCKED_CANT_LOCK = 2;
    public static final int IO_ITEM_LOCKED_ME = 3;
    public static final int IO_ITEM_LOCKED_ME_CANT_EDIT = 4;
    public static final int IO_ITEM_LOCKED_OTHER = 5;
    public static final int IO_ITEM_LOCKED_OTHER_CANT_VIEW = 6;


    public String getName();

    public String getLogicalId();

    public String getRevision();

    public short getItemType();

    public short getLockStatus();

    public String getFullPath();

    public String getDisplayIcon() throws IOException;

    public short getApplyOverlay() throws IOException;
}
