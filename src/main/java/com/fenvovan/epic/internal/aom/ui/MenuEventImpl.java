/*
 * Wraps a native event handle so its init method can pass the event type and the bubble and cancel
 * flags, with the stored key, to a static native method.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.MenuEvent;

public class MenuEventImpl
    extends EventImpl    implements MenuEvent
{
    public MenuEventImpl (long key) {
        super(key);
    }

    private static native void initMenuEvent( long _key_, String type, boolean canBubbleArg, boolean cancelableArg  );
    public void initMenuEvent( String type, boolean canBubbleArg, boolean cancelableArg   ) {
        initMenuEvent( _key_, type, canBubbleArg, cancelableArg );
    }

}
