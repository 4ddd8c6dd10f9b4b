/*
 * Wraps a native event handle so its public init method can pass the event type and the bubble and
 * cancel flags, with the stored key, to a static native method.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.ToolBarEvent;

public class ToolBarEventImpl
    extends EventImpl    implements ToolBarEvent
{
    public ToolBarEventImpl (long key) {
        super(key);
    }

    private static native void initToolBarEvent( long _key_, String type, boolean canBubbleArg, boolean cancelableArg  );
    public void initToolBarEvent( String type, boolean canBubbleArg, boolean cancelableArg   ) {
        initToolBarEvent( _key_, type, canBubbleArg, cancelableArg );
    }

}
