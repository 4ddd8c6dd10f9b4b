/*
 * Wraps a native CMS session identified by a long key, with each public method forwarding to a
 * private static native method that takes that key first. Methods that yield another object get a
 * key back from native code and wrap it in CMSAdapterImpl, CMSObjectImpl, PropertyMapImpl,
 * CMSBrowseIteratorImpl or an event class, returning null when the key is 0. DOM documents and
 * nodes passed in are cast to DocumentImpl or NodeImpl so that their own keys can be sent across.
 * Shorter overloads fill the missing trailing arguments with null, and a missing burstPolicy with
 * 0. The class also serves as a DOM event target, handing listener registration and dispatch to
 * native code.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.cms.CMSAdapter;
import com.fenvovan.epic.cms.CMSBrowseIterator;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSSession;
import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.internal.aom.events.EventImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class CMSSessionImpl
implements CMSSession, org.w3c.dom.events.EventTarget, AOMObject
{
    /**
     * Assigned once by the constructor and never changed here; equals, hashCode and every native
     * call depend on it.
     */
    protected long _key_;

    public CMSSessionImpl(long key)
    {
	_key_ = key;
    }
    
    public long getKey()
    {
        return _key_;
    }
    
    private static native void dispose(long key);
    
    /**
     * The try/finally makes super.finalize run even when the native dispose throws.
     */
    public void finalize()
    throws Throwable
    {
	try
	{
	    dispose(_key_);
	}
	finally
	{
	    super.finalize();
	}
    }
    
    /**
     * Compares only the keys, so two wrapper instances created for the same native session are
     * equal. The instanceof test makes null and objects of other types compare unequal.
     */
    public boolean equals(Object obj)
    {
	return obj instanceof CMSSessionImpl && _key_ == ((CMSSessionImpl) obj).getKey();
    }
    
    /**
     * The cast keeps only the low 32 bits of the key, so keys that differ only in their high bits
     * collide. For example, 0x100000005L and 5L both hash to 5, and equals still tells them apart.
     */
    public int hashCode()
    {
	return (int) _key_;
    }

    private static native int getBurstPolicy(long key)
    throws CMSException;

    public int getBurstPolicy()
    throws CMSException
    {
        return getBurstPolicy(_key_);
    }

    private static native boolean getBurstUserOverride(long key)
    throws CMSException;

    public boolean getBurstUserOverride()
    throws CMSException
    {
        return getBurstUserOverride(_key_);
    }

    private static native boolean getConnected(long key);

    public boolean getConnected()
    {
        return getConnected(_key_);
    }

    private static native String getCurrentUser(long key)
    throws CMSException;

    public String getCurrentUser()
    throws CMSException
    {
        return getCurrentUser(_key_);
    }

    private static native String getDefaultFolder(long key)
    throws CMSException;

    public String getDefaultFolder()
    throws CMSException
    {
        return getDefaultFolder(_key_);
    }

    private static native void setDefaultFolder(long key, String logicalId)
    throws CMSException;

    public void setDefaultFolder(String logicalId)
    throws CMSException
    {
        setDefaultFolder(_key_, logicalId);
    }

    private static native boolean getFullTextSearch(long key)
    throws CMSException;

    public boolean getFullTextSearch()
    throws CMSException
    {
        return getFullTextSearch(_key_);
    }

    private static native void setFullTextSearch(long key, boolean value)
    throws CMSException;

    public void setFullTextSearch(boolean value)
    throws CMSException
    {
        setFullTextSearch(_key_, value);
    }

    private static native boolean getObjectReuse(long key)
    throws CMSException;

    public boolean getObjectReuse()
    throws CMSException
    {
        return getObjectReuse(_key_);
    }

    private static native int getAclId(long key);

    public int getAclId()
    {
        return getAclId(_key_);
    }

    private static native String getSessionToken(long key)
    throws CMSException;

    public String getSessionToken()
    throws CMSException
    {
        return getSessionToken(_key_);
    }

    private static native long getAdapter(long key)
    throws CMSException;

    public CMSAdapter getAdapter()
    throws CMSException
    {
        // A key of 0 means native code returned no adapter, so it becomes null instead of a
        // wrapper around key 0.
        long key = getAdapter(_key_);
        if (key == 0L)
            return null;
        return new CMSAdapterImpl(key);
    }

    private static native void disconnect(long key)
    throws CMSException;

    public void disconnect()
    throws CMSException
    {
        disconnect(_key_);
    }

    private static native String getAttribute(long key, String name)
    throws CMSException;

    public String getAttribute(String name)
    throws CMSException
    {
        return getAttribute(_key_, name);
    }

    private static native void setAttribute(long key, String name, String value)
    throws CMSException;

    public void setAttribute(String name, String value)
    throws CMSException
    {
        setAttribute(_key_, name, value);
    }

    private static native boolean objectExists(long key, String logicalId)
    throws CMSException;

    public boolean objectExists(String logicalId)
    throws CMSException
    {
        return objectExists(_key_, logicalId);
    }



    private static native String logicalIdToPoid(long key, String logicalId)
    throws CMSException;

    public String logicalIdToPoid(String logicalId)
    throws CMSException
    {
        return logicalIdToPoid(_key_, logicalId);
    }


    private static native String poidToLogicalId(long key, String poid, String folder)
    throws CMSException;

    public String poidToLogicalId(String poid, String folder)
    throws CMSException
    {
        return poidToLogicalId(_key_, poid, folder);
    }

    public String poidToLogicalId(String poid)
    throws CMSException
    {
        // A null folder is passed to the native conversion when the caller gives no folder.
        return poidToLogicalId(poid, null);
    }

    private static native String getFileMappingEntry(long key, String localPath)
    throws CMSException;

    public String getFileMappingEntry(String localPath)
    throws CMSException
    {
        return getFileMappingEntry(_key_, localPath);
    }

    private static native void setFileMappingEntry(long key, String localPath, String logicalId)
    throws CMSException;

    public void setFileMappingEntry(String localPath, String logicalId)
    throws CMSException
    {
        setFileMappingEntry(_key_, localPath, logicalId);
    }

    private static native String getFile(long key, String logicalId, String localPathHint)
    throws CMSException;

    public String getFile(String logicalId, String localPathHint)
    throws CMSException
    {
        return getFile(_key_, logicalId, localPathHint);
    }

    public String getFile(String logicalId)
    throws CMSException
    {
        // A null hint leaves the choice of local path to the native getFile.
        return getFile(logicalId, null);
    }

    private static native String putFile(long key, String localPath, String logicalId, String newObjectFolder, String newObjectName, String newObjectNotation)
    throws CMSException;

    public String putFile(String localPath, String logicalId, String newObjectFolder, String newObjectName, String newObjectNotation)
    throws CMSException
    {
        return putFile(_key_, localPath, logicalId, newObjectFolder, newObjectName, newObjectNotation);
    }

    public String putFile(String localPath, String logicalId, String newObjectFolder, String newObjectName)
    throws CMSException
    {
        // Defaults newObjectNotation to null; the other four arguments pass through unchanged.
        return putFile(localPath, logicalId, newObjectFolder, newObjectName, null);
    }

    private static native void burstDocument(long key, long burstRoot, String newObjectFolder, String newObjectNamePrepend, int burstPolicy, String creationNotation)
    throws CMSException;

    public void burstDocument(Document burstRoot, String newObjectFolder, String newObjectNamePrepend, int burstPolicy, String creationNotation)
    throws CMSException
    {
        // burstRoot must be a DocumentImpl: any other Document implementation makes the cast throw
        // ClassCastException, and a null burstRoot throws NullPointerException at getKey.
        burstDocument(_key_, ((DocumentImpl) burstRoot).getKey(), newObjectFolder, newObjectNamePrepend, burstPolicy, creationNotation);
    }

    public void burstDocument(Document burstRoot, String newObjectFolder, String newObjectNamePrepend, int burstPolicy)
    throws CMSException
    {
        burstDocument(burstRoot, newObjectFolder, newObjectNamePrepend, burstPolicy, null);
    }

    /**
     * Each shorter burstDocument overload delegates to the full one. For example,
     * burstDocument(doc) ends as a native call with doc's key, null folder, null name prefix,
     * burstPolicy 0 and null notation.
     */
    public void burstDocument(Document burstRoot, String newObjectFolder, String newObjectNamePrepend)
    throws CMSException
    {
        burstDocument(burstRoot, newObjectFolder, newObjectNamePrepend, 0, null);
    }

    public void burstDocument(Document burstRoot, String newObjectFolder)
    throws CMSException
    {
        burstDocument(burstRoot, newObjectFolder, null, 0, null);
    }

    public void burstDocument(Document burstRoot)
    throws CMSException
    {
        burstDocument(burstRoot, null, null, 0, null);
    }

    private static native void clearBurstConfig(long key)
    throws CMSException;

    public void clearBurstConfig()
    throws CMSException
    {
        clearBurstConfig(_key_);
    }

    private static native long createObjectFromSubtree(long key, String folder, String name, long startNode, long endNode, int burstPolicy, String creationNotation)
    throws CMSException;

    public CMSObject createObjectFromSubtree(String folder, String name, Node startNode, Node endNode, int burstPolicy, String creationNotation)
    throws CMSException
    {
        // Both nodes must be NodeImpl instances, for the same reason as the document cast in
        // burstDocument. A returned key of 0 yields null rather than a CMSObject.
        long objectKey = createObjectFromSubtree(_key_, folder, name, ((NodeImpl) startNode).getKey(), ((NodeImpl) endNode).getKey(), burstPolicy, creationNotation);
        if (objectKey == 0L)
            return null;
        return new CMSObjectImpl(objectKey);
    }

    public CMSObject createObjectFromSubtree(String folder, String name, Node startNode, Node endNode, int burstPolicy)
    throws CMSException
    {
        return createObjectFromSubtree(folder, name, startNode, endNode, burstPolicy, null);
    }

    public CMSObject createObjectFromSubtree(String folder, String name, Node startNode, Node endNode)
    throws CMSException
    {
        // Defaults burstPolicy to 0 and creationNotation to null, matching the defaults used by
        // burstDocument.
        return createObjectFromSubtree(folder, name, startNode, endNode, 0, null);
    }

    private static native long createNewObject(long key, String folder, String name, long document, int burstPolicy, String creationNotation)
    throws CMSException;

    public CMSObject createNewObject(String folder, String name, Document document, int burstPolicy, String creationNotation)
    throws CMSException
    {
        // The document must be a DocumentImpl so that its key can be sent to native code.
        long objectKey = createNewObject(_key_, folder, name, ((DocumentImpl) document).getKey(), burstPolicy, creationNotation);
        if (objectKey == 0L)
            return null;
        return new CMSObjectImpl(objectKey);
    }

    public CMSObject createNewObject(String folder, String name, Document document, int burstPolicy)
    throws CMSException
    {
        return createNewObject(folder, name, document, burstPolicy, null);
    }

    public CMSObject createNewObject(String folder, String name, Document document)
    throws CMSException
    {
        return createNewObject(folder, name, document, 0, null);
    }

    private static native long createFolder(long key, String parentLogicalId, String name, String description)
    throws CMSException;

    public CMSObject createFolder(String parentLogicalId, String name, String description)
    throws CMSException
    {
        // Creates the folder natively and wraps the returned key as a CMSObject, or returns null
        // for key 0.
        long objectKey = createFolder(_key_, parentLogicalId, name, description);
        if (objectKey == 0L)
            return null;
        return new CMSObjectImpl(objectKey);
    }

    public CMSObject createFolder(String parentLogicalId, String name)
    throws CMSException
    {
        // The description defaults to null.
        return createFolder(parentLogicalId, name, null);
    }

    private static native long invokeExtension(long key, int extensionNumber, long extensionProperties)
    throws CMSException;

    public PropertyMap invokeExtension(int extensionNumber, PropertyMap extensionProperties)
    throws CMSException
    {
        // Unlike the DOM arguments, a null property map is allowed here and is sent as key 0
        // instead of being cast.
        long mapKey = invokeExtension(_key_, extensionNumber, (extensionProperties == null) ? 0L : ((PropertyMapImpl) extensionProperties).getKey());
        if (mapKey == 0L)
            return null;
        return new PropertyMapImpl(mapKey);
    }

    private static native long search(long key, String searchProperties)
    throws CMSException;

    public CMSBrowseIterator search(String searchProperties)
    throws CMSException
    {
        // A native key of 0 becomes null, so callers must check for null before iterating the
        // results.
        long iterKey = search(_key_, searchProperties);
        if (iterKey == 0L)
            return null;
        return new CMSBrowseIteratorImpl(iterKey);
    }

    private static native String getUserData(long key, String name)
    throws CMSException;

    public String getUserData(String name)
    throws CMSException
    {
        return getUserData(_key_, name);
    }

    private static native void setUserData(long key, String name, String value)
    throws CMSException;

    public void setUserData(String name, String value)
    throws CMSException
    {
        setUserData(_key_, name, value);
    }


    private static native void setOldUserData(long key, String value);

    /**
     * Unlike setUserData, this method takes no name and declares no CMSException.
     */
    public void setOldUserData(String value)
    {
        setOldUserData(_key_, value);
    }

    private static native int getBurstBoundaryType(long key, long element)
    throws CMSException;

    public int getBurstBoundaryType(Node element)
    throws CMSException
    {
        // The element must be a NodeImpl; its key is passed along with the session key.
        return getBurstBoundaryType(_key_, ((NodeImpl) element).getKey());
    }

    private static native long getDefaultCreateInfo(long key)
    throws CMSException;

    public PropertyMap getDefaultCreateInfo()
    throws CMSException
    {
        long mapKey = getDefaultCreateInfo(_key_);
        if (mapKey == 0L)
            return null;
        return new PropertyMapImpl(mapKey);
    }

    private static native long getGraphicCreateInfo(long key, long graphic)
    throws CMSException;

    public PropertyMap getGraphicCreateInfo(Node graphic)
    throws CMSException
    {
        // The graphic node is passed by key, and a null result comes back when native code returns
        // key 0.
        long mapKey = getGraphicCreateInfo(_key_, ((NodeImpl) graphic).getKey());
        if (mapKey == 0L)
            return null;
        return new PropertyMapImpl(mapKey);
    }

    private static native long getRangeCreateInfo(long key, long nodeInRange, long parentOfRange, boolean rangeIsStartToEnd)
    throws CMSException;

    public PropertyMap getRangeCreateInfo(Node nodeInRange, Node parentOfRange, boolean rangeIsStartToEnd)
    throws CMSException
    {
        // Both nodes must be NodeImpl instances; rangeIsStartToEnd is passed through unchanged.
        long mapKey = getRangeCreateInfo(_key_, ((NodeImpl) nodeInRange).getKey(), ((NodeImpl) parentOfRange).getKey(), rangeIsStartToEnd);
        if (mapKey == 0L)
            return null;
        return new PropertyMapImpl(mapKey);
    }

    private static native void refreshObjectStatus(long key);

    public void refreshObjectStatus()
    {
        refreshObjectStatus(_key_);
    }

    private static native long createEvent(long key, String eventType)
    throws CMSException;

    public Event createEvent(String eventType)
    throws CMSException
    {
        // The native event is created before the wrapper class is chosen, and a key of 0 returns
        // null.
        long eventKey = createEvent(_key_, eventType);
        if (eventKey == 0L)
            return null;
        // The type match ignores case, so "cmssessionevents" also yields a CMSObjectEventImpl;
        // every other type gets a plain EventImpl.
        if (eventType.equalsIgnoreCase("CMSSessionEvents"))
            return new CMSObjectEventImpl(eventKey);
        return new EventImpl(eventKey);
    }

    private static native short verifyOperationEnabledInCurrentState(long key, String operationName)
    throws CMSException;

    /**
     * The native result comes back as a short.
     */
    public short verifyOperationEnabledInCurrentState(String operationName)
    throws CMSException
    {
        return verifyOperationEnabledInCurrentState(_key_, operationName);
    }

    private static native void addEventListener(long key, String type, Object listener, boolean useCapture);

    /**
     * The listener is handed to native code as a plain Object. Removing it later requires the same
     * type, listener and useCapture values used when it was added.
     */
    public void addEventListener(String type, EventListener listener, boolean useCapture)
    {
        addEventListener(_key_, type, listener, useCapture);
    }

    private static native void removeEventListener(long key, String type, Object listener, boolean useCapture);

    public void removeEventListener(String type, EventListener listener, boolean useCapture)
    {
        removeEventListener(_key_, type, listener, useCapture);
    }

    private static native boolean dispatchEvent(long key, long event)
    throws EventException;

    public boolean dispatchEvent(Event event)
    throws EventException
    {
        // The event must be an EventImpl, such as one returned by createEvent on its plain
        // EventImpl path; other Event implementations make the cast throw ClassCastException.
        return dispatchEvent(_key_, ((EventImpl) event).getKey());
    }

    private static native short getObjectType(long key);
    
    public short getObjectType()
    {
        // Returns the type code that native code reports for this session's key, as an AOMObject.
        return getObjectType(_key_);
    }
}
