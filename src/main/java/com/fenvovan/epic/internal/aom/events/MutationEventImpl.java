/*
 * Wraps a native DOM mutation event keyed by _key_. It exposes the related node, previous and new
 * values, attribute name and attribute change code through static native calls. initMutationEvent
 * reduces the related node to a key, 0 for null, and forwards every other argument unchanged.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.internal.aom.NodeImpl;

import org.w3c.dom.Node;
import org.w3c.dom.events.MutationEvent;

/**
 * Represents a Document Mutation Event in the AOM object model.
 */
public class MutationEventImpl extends EventImpl
        implements MutationEvent {

    public MutationEventImpl(long key) {
        super(key);
    }

    private static native long getRelatedNode(long key);

    public Node getRelatedNode() {
        long nodeKey = getRelatedNode(_key_);
        if (nodeKey == 0) return null;
        // Node wrappers come from NodeImpl.makeNode, and a native key of 0 means there is no
        // related node, so the method returns null.
        return NodeImpl.makeNode(nodeKey);
    }

    private static native String getPrevValue(long key);

    public String getPrevValue() {
        return getPrevValue(_key_);
    }

    private native static String getNewValue(long key);

    public String getNewValue() {
        return getNewValue(_key_);
    }

    private static native String getAttrName(long key);

    public String getAttrName() {
        return getAttrName(_key_);
    }

    private static native short getAttrChange(long key);

    public short getAttrChange() {
        // The change code is returned as the native short, without any mapping here.
        return getAttrChange(_key_);
    }

    private static native void initMutationEvent(long key, String typeArg,
            boolean canBubbleArg, boolean cancelableArg, long relatedNodeArgKey,
            String prevValueArg, String newValueArg, String attrNameArg,
            short attrChangeArg);

    public void initMutationEvent(String typeArg, boolean canBubbleArg,
            boolean cancelableArg, Node relatedNodeArg, String prevValueArg,
            String newValueArg, String attrNameArg, short attrChangeArg) {
        // A non-null node must be a NodeImpl, since its key is read through that class.
        long relatedNodeArgKey = relatedNodeArg == null ? 0 : ((NodeImpl) relatedNodeArg).getKey();
        initMutationEvent(_key_, typeArg, canBubbleArg, cancelableArg,
                relatedNodeArgKey, prevValueArg, newValueArg, attrNameArg,
                attrChangeArg);
    }

}
