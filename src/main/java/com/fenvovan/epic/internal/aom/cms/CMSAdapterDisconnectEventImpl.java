/*
 * Wraps a native CMS adapter disconnect event by its inherited handle. The current user is written
 * through the init method and read back through getCurrentUser, and both pass the handle to static
 * native routines.
 */
package com.fenvovan.epic.internal.aom.cms;

public class CMSAdapterDisconnectEventImpl
    extends com.fenvovan.epic.internal.aom.events.EventImpl

    implements
        com.fenvovan.epic.cms.CMSAdapterDisconnectEvent
{
    public CMSAdapterDisconnectEventImpl( long key)
    {
        super( key);
    }


    private static native String
    getCurrentUser( long key);

    public String
    getCurrentUser()
    {
        // Reads the user from the native event on each call; nothing is cached on the Java side.
        return getCurrentUser( _key_);
    }


    private static native void
    initCMSAdapterDisconnectEvent( long       key,
                                   String       eventTypeArg,
                                   boolean       canBubbleArg,
                                   boolean       cancelableArg,
                                   String       currentUserArg
                                 );

    public void
    initCMSAdapterDisconnectEvent( String       eventTypeArg,
                                   boolean       canBubbleArg,
                                   boolean       cancelableArg,
                                   String       currentUserArg
                                 )
    {
        // Forwards all four arguments unchanged, together with the handle, to the native
        // initializer.
        initCMSAdapterDisconnectEvent( _key_, eventTypeArg, canBubbleArg,
                                       cancelableArg, currentUserArg);
    }

}
