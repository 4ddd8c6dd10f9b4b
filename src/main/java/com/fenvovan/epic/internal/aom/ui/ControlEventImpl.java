/*
 * Wraps a native event handle so its public init method can pass the event type and the bubble and
 * cancel flags, with the stored key, to a static native method.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.ControlEvent;

public class ControlEventImpl
    extends EventImpl    implements ControlEvent
{
    public ControlEventImpl (long key) {
        super(key);
    }

    private static native void initControlEvent( long _key_, String type, boolean canBubbleArg, boolean cancelableArg  );
    public void initControlEvent( String type, boolean canBubbleArg, boolean cancelableArg   ) {
        initControlEvent( _key_, type, canBubbleArg, cancelableArg );
    }

}
