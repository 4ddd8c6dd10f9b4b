/*
 * Represents one managed object in the content store. It covers identity (name, logical ID, POID),
 * access and lock state, document metadata such as doctype name, public and system IDs and
 * encoding, and content that is loaded into a DOM fragment or saved from DOM nodes. checkout,
 * checkin and cancelCheckout each return an IOObject, which may be a different instance from the
 * receiver, so callers should keep the returned reference. Child, parent and version lists come
 * back as IOBrowseIterator, and the attribute methods read and write either single values or
 * PropertyMap batches.
 */
package com.fenvovan.epic.io;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;

public interface IOObject {

    /**
     * Save flags are distinct bits and can be ORed; for example, attributes plus content is 1|2 =
     * 3.
     */
    public static final int IO_SAVE_OBJECT_ATTR = 1;
    public static final int IO_SAVE_OBJECT_CONTENT = 2;
    public static final int IO_SAVE_OBJECT_DECLS = 4;
    public static final int IO_SAVE_OBJECT_NO_PI = 8;

    public static final int IO_LOCK_FORCE = 1;

    /**
     * These status values are 1, 3 and 5, the same numbers as IOBrowseItem's IO_ITEM_NOT_LOCKED,
     * IO_ITEM_LOCKED_ME and IO_ITEM_LOCKED_OTHER, so a getLockStatus result compares equally
     * against either set.
     */
    public static final int IO_STATUS_UNLOCKED = 1;
    public static final int IO_STATUS_LOCKED_BY_ME = 3;
    public static final int IO_STATUS_LOCKED_BY_OTHER = 5;

    public String getName();

    public void setName(String objectName);

    // ACL
    public String getPermission() throws IOException;

    public boolean getReadOnly() throws IOException;

    // Locking
    public boolean getLockable() throws IOException;

    public int getLockStatus() throws IOException;

    public String getLockStatusDisplay() throws IOException;

    public String getLockOwner() throws IOException;

    public String getDisplayIcon() throws IOException;

    public String getCreationDate() throws IOException;

    public String getModificationDate() throws IOException;

    public String getVersion() throws IOException;

    public String getInstanceDoctypeName();

    public void setInstanceDoctypeName(String doctypeName);

    public String getPublicId();

    public void setPublicId(String publicId);

    public String getSystemId();

    public void setSystemId(String systemId);

    public String getEncoding();

    public void setEncoding(String encoding);

    public String getContentType();

    /**
     * Other Get/Set
     */

    public String getTagName() throws IOException;

    public void setTagName(String tagName) throws IOException;

    public boolean getIsVirtualDocContainer() throws IOException;

    public void setIsVirtualDocContainer(boolean isContainer) throws IOException;

    public boolean getHasChildRefs() throws IOException;

    public void setHasChildRefs(boolean hasChildRefs) throws IOException;

    public boolean getIsLatestVersion() throws IOException;

    public int getSize() throws IOException;

    public boolean getFullTextIndexed() throws IOException;

    public void setFullTextIndexed(boolean fullTextIndexed) throws IOException;

    public String getPoid();

    public String getLogicalId();

    public String getCmsObjectType() throws IOException;

    public String getComment() throws IOException;

    public String getCmsPathName() throws IOException;

    public boolean getIsFolder();


    public void initForParse() throws IOException;

    public DocumentFragment load(String text) throws IOException;

    /**
     * Takes a start node and an end node plus a flags value, which the IO_SAVE_OBJECT_ bits above
     * can be ORed to build.
     */
    public void save(Node start, Node end, int flags) throws IOException;

    public void disposeObject() throws IOException;

    public String getAttribute(String attrName, int lock) throws IOException;

    public void setAttribute(String attrName, int lock, String value) throws IOException;

    /**
     * getAttributes takes a list of names and returns a PropertyMap, and setAttributes accepts a
     * PropertyMap, so a map read here can be edited and written back in one call.
     */
    public PropertyMap getAttributes(StringList stringList) throws IOException;

    public void setAttributes(PropertyMap propertyMap) throws IOException;

    public IOObject checkout(int flags) throws IOException;

    public IOObject checkin() throws IOException;

    public IOObject cancelCheckout() throws IOException;

    public void deleteObject() throws IOException;

    public void move(IOObject ioObject) throws IOException;

    public void modifyChildRefs(StringList addedRefList, StringList removedRefList) throws IOException;

    public IOBrowseIterator getChildren() throws IOException;

    public IOBrowseIterator getParents() throws IOException;

    public IOBrowseIterator getVersions() throws IOException;

    public String getUserData(String keyName);

    public void setUserData(String keyName, String value);

    public PropertyMap invokeExtension(int type, PropertyMap params) throws IOException;
}
