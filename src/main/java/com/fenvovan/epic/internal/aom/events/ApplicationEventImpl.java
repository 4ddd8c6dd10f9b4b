/*
 * Wraps a native application event keyed by _key_. It reads the event's int detail, and it
 * initializes type, bubbling, cancelability and detail through static native calls.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.ApplicationEvent;

/**
 * Represents an application-level event in the AOM object model.
 */
public class ApplicationEventImpl extends EventImpl implements ApplicationEvent {
    public ApplicationEventImpl(long key) {
        super(key);
    }

    private static native int getDetail(long key);

    public int getDetail() {
        return getDetail(this._key_);
    }

    private static native void initApplicationEvent(long key, String type,
            boolean canBubble, boolean cancellable, int detail);
    /**
     * Values go to native code unchanged; none of the arguments is converted or checked here.
     */
    public void initApplicationEvent(String type, boolean canBubble,
            boolean cancellable, int detail) {
        initApplicationEvent(_key_, type, canBubble, cancellable, detail);
    }
}
