/*
 * Extends the UI event wrapper with mouse fields: screen and client coordinates, modifier keys,
 * button and related target. Each field is read by a static native call on the inherited key.
 * initMouseEvent turns the view and related target into keys, 0 for null, and passes them with the
 * plain values to a single native initializer.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.views.AbstractViewImpl;

import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;
import org.w3c.dom.views.AbstractView;

public class MouseEventImpl extends UIEventImpl
            implements MouseEvent
{
    public MouseEventImpl(long key)
    {
        super(key);
    }

    private static native int getScreenX(long key);
    /**
     * Coordinates are passed through as native ints, and no offset or scaling is applied in Java;
     * the client coordinates below follow the same scheme.
     */
    public int getScreenX()
    {
        return getScreenX(_key_);
    }

    private static native int getScreenY(long key);
    public int getScreenY()
    {
        return getScreenY(_key_);
    }

    private static native int getClientX(long key);
    public int getClientX()
    {
        return getClientX(_key_);
    }

    private static native int getClientY(long key);
    public int getClientY()
    {
        return getClientY(_key_);
    }

    private static native boolean getCtrlKey(long key);
    public boolean getCtrlKey() {
        return getCtrlKey(_key_);
    }

    private static native boolean getShiftKey(long key);
    public boolean getShiftKey() {
        return getShiftKey(_key_);
    }

    private static native boolean getAltKey(long key);
    public boolean getAltKey() {
        return getAltKey(_key_);
    }

    private static native boolean getMetaKey(long key);
    public boolean getMetaKey() {
        return getMetaKey(_key_);
    }

    private static native short getButton(long key);
    /**
     * The button is returned as a short, matching the DOM MouseEvent button field, with no mapping
     * done here.
     */
    public short getButton() {
        return getButton(_key_);
    }

    private static native long getRelatedTarget(long key);
    /**
     * The related target is always wrapped through NodeImpl.makeNode, and a native key of 0 gives
     * null.
     */
    public EventTarget getRelatedTarget() {
        long nodeKey = getRelatedTarget(_key_);
        if (nodeKey == 0) return null;
        return (EventTarget)NodeImpl.makeNode(nodeKey);
    }

    private static native void initMouseEvent(long key, String typeArg,
            boolean canBubbleArg, boolean cancelableArg, long viewArgKey, int detailArg,
            int screenXArg, int screenYArg, int clientXArg, int clientYArg,
            boolean ctrlKeyArg, boolean altKeyArg, boolean shiftKeyArg,
            boolean metaKeyArg, short buttonArg, long relatedTargetArgKey);

    public void initMouseEvent(String typeArg, boolean canBubbleArg,
            boolean cancelableArg, AbstractView viewArg, int detailArg,
            int screenXArg, int screenYArg, int clientXArg,
            int clientYArg, boolean ctrlKeyArg, boolean altKeyArg,
            boolean shiftKeyArg, boolean metaKeyArg, short buttonArg,
            EventTarget relatedTargetArg)
    {
        // When non-null, viewArg must be an AbstractViewImpl and relatedTargetArg a NodeImpl, or
        // the casts throw ClassCastException.
        long viewArgKey = viewArg == null ? 0 : ((AbstractViewImpl)viewArg).getKey();
        long relatedTargetArgKey = relatedTargetArg == null ? 0 : ((NodeImpl)relatedTargetArg).getKey();
        // The modifier flags go in ctrl, alt, shift, meta order, the same order as this method's
        // parameters.
        initMouseEvent(_key_, typeArg, canBubbleArg, cancelableArg, viewArgKey,
                detailArg, screenXArg, screenYArg, clientXArg, clientYArg,
                ctrlKeyArg, altKeyArg, shiftKeyArg, metaKeyArg, buttonArg,
                relatedTargetArgKey);
    }
}
