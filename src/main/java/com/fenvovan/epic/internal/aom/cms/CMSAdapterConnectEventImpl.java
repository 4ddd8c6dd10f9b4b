/*
 * Java-side wrapper for a CMS adapter connect event: it inherits its native handle from EventImpl
 * and forwards initialization to a native routine keyed by that handle.
 */
package com.fenvovan.epic.internal.aom.cms;

public class CMSAdapterConnectEventImpl
    extends com.fenvovan.epic.internal.aom.events.EventImpl

    implements
        com.fenvovan.epic.cms.CMSAdapterConnectEvent
{
    public CMSAdapterConnectEventImpl( long key)
    {
        super( key);
    }


    private static native void
    initCMSAdapterConnectEvent( long        key,
                                String        eventTypeArg,
                                boolean        canBubbleArg,
                                boolean        cancelableArg
                              );

    public void
    initCMSAdapterConnectEvent( String        eventTypeArg,
                                boolean        canBubbleArg,
                                boolean        cancelableArg
                              )
    {
        // The inherited handle selects which native event receives the type, bubbling and
        // cancelable settings.
        initCMSAdapterConnectEvent( _key_, eventTypeArg, canBubbleArg, cancelableArg);
    }

}
