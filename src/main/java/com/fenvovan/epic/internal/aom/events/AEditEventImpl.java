/*
 * Wraps a native edit event keyed by _key_, exposing its related DOM range, an int detail and a
 * buffer name through static native calls. A range key of 0 becomes null on read, and a null range
 * becomes key 0 on init.
 */
package com.fenvovan.epic.internal.aom.events;

import com.fenvovan.epic.AEditEvent;
import com.fenvovan.epic.internal.aom.ranges.RangeImpl;

/**
 * AOM Edit Event Implementation.
 */

public class AEditEventImpl extends EventImpl implements AEditEvent {
    public AEditEventImpl(long key) {
        super(key);
    }

    private static native long getRelatedRange(long key);

    public org.w3c.dom.ranges.Range getRelatedRange() {
        long rangeKey = getRelatedRange(_key_);
        if (rangeKey == 0) return null;
        return new RangeImpl(rangeKey);
    }

    private static native int getDetail(long key);

    public int getDetail() {
        return getDetail(_key_);
    }

    private static native String getBufferName(long key);

    public String getBufferName() {
        return getBufferName(_key_);
    }

    private static native void initAEditEvent(long key, String type,
            boolean canBubble, boolean cancelable, long rangeKey,
            int detail, String bufferName);

    public void initAEditEvent(String type, boolean canBubble,
            boolean cancelable, org.w3c.dom.ranges.Range range,
            int detail, String bufferName) {
        // A non-null range must be a RangeImpl, since only its key is passed on to native code.
        initAEditEvent(_key_, type, canBubble, cancelable, range == null ? 0 : ((RangeImpl)range).getKey(),
                detail, bufferName);
    }

    /**
     * This overload has no buffer name and forwards null in its place.
     */
    public void initAEditEvent(String type, boolean canBubble,
            boolean cancelable, org.w3c.dom.ranges.Range range, int detail) {
        initAEditEvent(type, canBubble, cancelable, range, detail, null);
    }
}
