/*
 * Wraps a native event handle so its init method can pass the event type and the bubble and cancel
 * flags, with the stored key, to a static native method.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.WindowEvent;

public class WindowEventImpl
    extends EventImpl    implements WindowEvent
{
    public WindowEventImpl (long key) {
        super(key);
    }

    private static native void initWindowEvent( long _key_, String type, boolean canBubbleArg, boolean cancelableArg  );
    public void initWindowEvent( String type, boolean canBubbleArg, boolean cancelableArg   ) {
        initWindowEvent( _key_, type, canBubbleArg, cancelableArg );
    }

}
