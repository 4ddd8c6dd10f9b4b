/*
 * Represents one live connection to a content store; IOAdapter.connect returns it. It holds
 * per-session defaults (folder, permissions, root and graphic CMS types) and maps between logical
 * IDs, POIDs and local file paths. It also constructs or creates IOObjects and folders, and runs
 * searches that return an IOBrowseIterator. Work can be bracketed in transactions:
 * beginTransaction returns an int ID, and commitTransaction or abortTransaction takes that ID.
 * disconnect ends the session.
 */
package com.fenvovan.epic.io;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.w3c.dom.DocumentFragment;

public interface IOSession {

    /**
     * The burst values are declared int while getBurstPolicy returns short; both values fit in a
     * short, so comparisons after widening still match.
     */
    public static final int IO_BURST_NEVER = 0;
    public static final int IO_BURST_ON_CHECKIN = 1;

    /**
     * IO_CREATE_LOCKED and IO_CREATE_VIRTUAL_CONTAINER are distinct bits for createNewObject's
     * flags argument, so requesting both gives 1|2 = 3.
     */
    public static final int IO_CREATE_LOCKED = 1;

    public static final int IO_CREATE_VIRTUAL_CONTAINER = 2;

    /**
     * Content-type codes are sequential rather than bits and belong in createNewObject's
     * createType argument; IO_CREATE_SGML has the same value 1 as IO_CREATE_LOCKED, so passing
     * flags and createType in swapped order would not be detected.
     */
    public static final int IO_CREATE_UNKNOWN = 0;
    public static final int IO_CREATE_SGML = 1;
    public static final int IO_CREATE_XML = 2;
    public static final int IO_CREATE_HTML = 3;
    public static final int IO_CREATE_TEXT = 4;

    /**
     * These are declared short to match verifyOperationEnabledInCurrentState's return type; only
     * the enabled value is 0, and the other outcomes are 1 to 3.
     */
    public static final short IO_OPERATION_ENABLED = 0;
    public static final short IO_OPERATION_NOT_ENABLED = 1;
    public static final short IO_OPERATION_NOT_SUPPORTED = 2;
    public static final short IO_OPERATION_UNKNOWN = 3;

    public short getBurstPolicy();

    public boolean getAlwaysSaveChildRefs();

    public boolean getObjectReuse();

    public String getCurrentUser();

    public String getDefaultFolder();

    public void setDefaultFolder(String folder);

    public String getDefaultPermissions();

    public void setDefaultPermissions(String permission);

    public String getRootCmsType();

    public void setRootCmsType(String cmsType);

    public String getGraphicCmsType();

    public void setGraphicCmsType(String cmsType);

    public boolean getFullTextSearch() throws IOException;

    public void setFullTextSearch(boolean isFullTextSearch) throws IOException;

    public String getSessionToken() throws IOException;

    public void disconnect() throws IOException;

    public String getAttribute(String attribName) throws IOException;

    public void setAttribute(String attribName, String value) throws IOException;

    public boolean objectExists(String logicalId) throws IOException;

    public String logicalIdToPoid(String logicalId) throws IOException;

    public String poidToLogicalId(String poid, String cmsType) throws IOException;

    public DocumentFragment loadConfiguration(String configName) throws IOException;

    public String getFileMappingEntry(String localPath) throws IOException;

    public void setFileMappingEntry(String localPath, String logicalId) throws IOException;

    public String getFile(String logicalId, String localPath) throws IOException;

    public String putFile(String localPath, String logicalId, String folderLogicalId, String name, String notation) throws IOException;

    public PropertyMap getObjectAttributes(String objectId, StringList attributeList) throws IOException;

    public void setObjectAttributes(String objectId, PropertyMap propertyMap) throws IOException;

    public boolean ownsLogicalId(String logicalId) throws IOException;

    public String generateEntityName(String declPrefix) throws IOException;

    public int beginTransaction() throws IOException;

    public void commitTransaction(int transactionId) throws IOException;

    public void abortTransaction(int transactionId) throws IOException;

    public IOObject constructObject(String logicalId,boolean create) throws IOException;

    public IOObject createNewObject(String objectName, String parentPath, String cmsType,int flags,int createType) throws IOException;

    public IOObject createFolder(String folderName, String parentPath, String cmsType) throws IOException;

    public IOBrowseIterator search(String query) throws IOException;

    public String getUserData(String keyName);

    public void setUserData(String keyName,String value);

    public PropertyMap invokeExtension(int option,PropertyMap data) throws IOException;

    public short verifyOperationEnabledInCurrentState(String operationName) throws IOException;
}
