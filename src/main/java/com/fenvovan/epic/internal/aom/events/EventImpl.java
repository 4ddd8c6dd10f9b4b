/*
 * Base wrapper for every native event. It holds the native key, frees the native event on
 * finalization unless marked scratch, and forwards the standard DOM Event operations to static
 * native methods. makeEvent is the entry point that turns a raw key into the most specific
 * wrapper; it reads the event's module type through a scratch instance, so that probe never
 * disposes the event. getTarget and getCurrentTarget read the event's domain to decide which
 * wrapper to build around the target key. Subclasses reuse the protected key and add their own
 * native accessors.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.AEvent;
import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.cms.CMSAdapterConnectEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSAdapterDisconnectEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSAdapterImpl;
import com.fenvovan.epic.internal.aom.cms.CMSObjectEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSObjectImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionBurstDocumentEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionConstructEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionCreateEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionDisconnectEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionFileEventImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionImpl;
import com.fenvovan.epic.internal.aom.ui.ActivexEventImpl;
import com.fenvovan.epic.internal.aom.ui.ComponentImpl;
import com.fenvovan.epic.internal.aom.ui.ControlEventImpl;
import com.fenvovan.epic.internal.aom.ui.MenuEventImpl;
import com.fenvovan.epic.internal.aom.ui.ToolBarEventImpl;
import com.fenvovan.epic.internal.aom.ui.WindowEventImpl;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

public class EventImpl
    implements Event, AOMObject, AEvent
{
    /**
     * Native handle of the event. Every native call in this class and its subclasses takes it as
     * the first argument, and equality and hashing depend only on it.
     */
    protected long _key_;
    /**
     * True only for wrappers that do not own the native event; for those, finalize skips dispose.
     */
    private boolean scratch;

    /**
     * Builds an owning wrapper, whose native event is disposed when this object is finalized.
     */
    public EventImpl(long key)
    {
        _key_ = key;
        scratch = false;
    }

    /**
     * Passing true makes a non-owning wrapper, as makeEvent does for its type probe.
     */
    public EventImpl(long key, boolean scratchObject)
    {
        _key_ = key;
        scratch = scratchObject;
    }

    public long getKey()
    {
        return _key_;
    }

    private static native void dispose(long key);

    /**
     * An owning wrapper calls dispose once here, and super.finalize still runs if dispose throws.
     */
    public void finalize()
        throws Throwable
    {
        try
        {
            if (!scratch)
                dispose(_key_);
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns null for key 0. Otherwise the probe reads the module type: for example, 3 yields a
     * MouseEventImpl, and any number outside 1 to 20 falls back to a plain EventImpl. Because the
     * probe never disposes, collecting it does not free the native event that the returned wrapper
     * refers to.
     */
    public static Event makeEvent(long key) {
        if (key == 0) return null;
        EventImpl event = null;
        // Temporary wrapper that does not dispose the native event, used only to read its module type
        EventImpl scratch = new EventImpl(key, true);

        switch (scratch.getModuleType()) {
            case 1:
                event = new MutationEventImpl(key);
                break;
            case 2:
                event = new UIEventImpl(key);
                break;
            case 3:
                event = new MouseEventImpl(key);
                break;
            case 4:
                event = new AEditEventImpl(key);
                break;
            case 5:
                event = new WindowEventImpl(key);
                break;
            case 6:
                event = new ControlEventImpl(key);
                break;
            case 7:
                event = new MenuEventImpl(key);
                break;
            case 8:
                event = new ToolBarEventImpl(key);
                break;
            case 9:
                event = new ActivexEventImpl(key);
                break;
            case 10:
                event = new ADocumentEventImpl(key);
                break;
            case 11:
                event = new ADocumentEntityEventImpl(key);
                break;
            case 12:
                event = new CMSObjectEventImpl(key);
                break;
            case 13:
                event = new CMSSessionConstructEventImpl(key);
                break;
            case 14:
                event = new CMSSessionCreateEventImpl(key);
                break;
            case 15:
                event = new CMSSessionFileEventImpl(key);
                break;
            case 16:
                event = new CMSSessionBurstDocumentEventImpl(key);
                break;
            case 17:
                event = new CMSSessionDisconnectEventImpl(key);
                break;
            case 18:
                event = new CMSAdapterConnectEventImpl(key);
                break;
            case 19:
                event = new CMSAdapterDisconnectEventImpl(key);
                break;
            case 20:
                event = new ApplicationEventImpl(key);
                break;
            default:
                event = new EventImpl(key);
        }
        return event;
    }

    /**
     * Two wrappers are equal when they hold the same native key, even if they are different Java
     * objects or different subclasses.
     */
    public boolean equals(Object object)
    {
        if (!(object instanceof EventImpl)) return false;
        EventImpl other = (EventImpl)object;
        if (this._key_ == other.getKey())
            return true;
        return false;
    }

    public int hashCode() {
        // The cast keeps the low 32 bits of the key. Equal keys therefore give equal hashes, which
        // agrees with equals.
        return (int)_key_;
    }

    private static native String getType(long key);
    public String getType() {
        return getType(_key_);
    }


    private static native long getTarget(long key);

    /**
     * The domain code picks the target wrapper: 1 gives a node, 2 a UI component, and 4, 5 and 6
     * give CMS object, session and adapter wrappers. Domain 3, and any code not listed, yields
     * null even when the native target key is non-zero.
     */
    public EventTarget getTarget() {
        long targetKey = getTarget(_key_);
        if (targetKey == 0) {
            return null;
        }
        EventTarget target = null;
        switch (getDomain()) {
            case 1:
                target = (EventTarget)NodeImpl.makeNode(targetKey);
                break;
            case 2:
                target = (EventTarget)ComponentImpl.makeComponent(targetKey);
                break;
            case 3:
                target = null;
                break;
            case 4:
                target = new CMSObjectImpl(targetKey);
                break;

            case 5:
                target = new CMSSessionImpl(targetKey);
                break;

            case 6:
                target = new CMSAdapterImpl(targetKey);
                break;

        }
        return target;
    }

    private static native long getCurrentTarget(long key);

    /**
     * Applies the same domain-to-wrapper mapping as getTarget, but to the current-target key.
     */
    public EventTarget getCurrentTarget() {
        long targetKey = getCurrentTarget(_key_);
        if (targetKey == 0) {
            return null;
        }
        EventTarget target = null;
        switch (getDomain()) {
            case 1:
                target = (EventTarget)NodeImpl.makeNode(targetKey);
                break;
            case 2:
                target = (EventTarget)ComponentImpl.makeComponent(targetKey);
                break;
            case 3:
                target = null;
                break;
            case 4:
                target = new CMSObjectImpl(targetKey);
                break;

            case 5:
                target = new CMSSessionImpl(targetKey);
                break;

            case 6:
                target = new CMSAdapterImpl(targetKey);
                break;

        }
        return target;
    }

    private static native short getEventPhase(long key);

    /**
     * The phase code is returned exactly as native code gives it, as a short, with no mapping
     * here.
     */
    public short getEventPhase() {
        return getEventPhase(_key_);
    }

    private static native boolean getBubbles(long key);

    public boolean getBubbles() {
        return getBubbles(_key_);
    }

    private static native boolean getCancelable(long key);

    public boolean getCancelable() {
        return getCancelable(_key_);
    }

    private static native long getTimeStamp(long key);

    public long getTimeStamp() {
        return getTimeStamp(_key_);
    }


    private static native void stopPropagation(long key);


    public void stopPropagation() {
        stopPropagation(_key_);
    }

    private static native void preventDefault(long key);


    public void preventDefault() {
        preventDefault(_key_);
    }

    private static native void initEvent(long key, String eventTypeArg, boolean canBubbleArg, boolean cancelableArg);


    /**
     * Sets only the base fields. Each subclass has its own init method, which calls a separate
     * native initializer that also takes its extra fields.
     */
    public void initEvent(String eventTypeArg, boolean canBubbleArg, boolean cancelableArg) {
        initEvent(_key_, eventTypeArg, canBubbleArg, cancelableArg);
    }

    private static native short getObjectType(long key);

    public short getObjectType() {
        return getObjectType(_key_);
    }

    private static native short getDomain(long key);

    public short getDomain() {
        return getDomain(_key_);
    }

    private static native short getModuleType(long key);

    /**
     * makeEvent relies on this value to choose the subclass, while getDomain drives the choice of
     * target wrapper.
     */
    public short getModuleType() {
        return getModuleType(_key_);
    }
}
