/*
 * Wraps a native document entity event, identified by a long key held in the inherited _key_
 * field, as a Java ADocumentEntityEvent. Each getter passes that key to a static native method.
 * For object results, a returned key of 0 becomes null and any other key becomes a new wrapper.
 * initADocumentEntityEvent works the other way: it reduces each Java argument to its key before
 * handing everything to native code.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.ADocumentEntityEvent;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.cms.CMSObjectImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Represents a document entity event in the AOM object model.
 */
public class ADocumentEntityEventImpl extends EventImpl
        implements ADocumentEntityEvent {
    public ADocumentEntityEventImpl(long key) {
        super(key);
    }

    private static native long getObject(long key);

    /**
     * Each call builds a fresh CMSObjectImpl, so two calls return distinct Java objects for the
     * same native key.
     */
    public CMSObject getObject() {
        long obKey = getObject(_key_);
        if (obKey == 0) return null;
        return new CMSObjectImpl(obKey);
    }

    private static native long getRelatedDocument(long key);

    public Document getRelatedDocument() {
        long docKey = getRelatedDocument(_key_);
        if (docKey == 0) return null;
        return new DocumentImpl(docKey);
    }

    private static native long getRelatedNode(long key);

    public Node getRelatedNode() {
        long nodeKey = getRelatedNode(_key_);
        if (nodeKey == 0) return null;
        // The node wrapper comes from the NodeImpl.makeNode factory, unlike the object and
        // document, which use their constructors directly.
        return NodeImpl.makeNode(nodeKey);
    }

    private static native String getResult(long key);

    public String getResult() {
        return getResult(_key_);
    }

    private static native void setResult(long key, String result);

    public void setResult(String result) {
        setResult(_key_, result);
    }

    private static native void initADocumentEntityEvent(long key, String type, boolean canBubble,
            boolean cancelable, long objectKey, long docKey, long nodeKey, String result);

    public void initADocumentEntityEvent(String type, boolean canBubble,
            boolean cancelable, CMSObject object, Document doc, Node node,
            String result) {
        // A null argument is sent as key 0. A non-null one must be the matching internal
        // implementation class, or the cast throws ClassCastException.
        long objectKey = object == null ? 0 : ((CMSObjectImpl)object).getKey();
        long docKey = doc == null ? 0 : ((DocumentImpl)doc).getKey();
        long nodeKey = node == null ? 0 : ((NodeImpl)node).getKey();
        initADocumentEntityEvent(_key_, type, canBubble, cancelable, objectKey, docKey, nodeKey, result);
    }
}
