/*
 * Wraps a native event handle so its public init method can pass the event type and the bubble and
 * cancel flags, with the stored key, to a static native method.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.ActivexEvent;

public class ActivexEventImpl
    extends EventImpl    implements ActivexEvent
{
    public ActivexEventImpl (long key) {
        super(key);
    }

    private static native void initActivexEvent( long _key_, String type, boolean canBubbleArg, boolean cancelableArg  );
    public void initActivexEvent( String type, boolean canBubbleArg, boolean cancelableArg   ) {
        initActivexEvent( _key_, type, canBubbleArg, cancelableArg );
    }

}
