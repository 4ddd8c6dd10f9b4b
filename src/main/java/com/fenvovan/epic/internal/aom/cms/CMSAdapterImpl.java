/*
 * Exposes a native CMS adapter to Java through a single long handle. Every public method passes
 * _key_ to a private static native counterpart. Where that counterpart returns a handle, a nonzero
 * result is wrapped in a new Java object and zero becomes null. The adapter opens sessions,
 * creates events and acts as a DOM event target whose listeners and dispatch are handled natively.
 * Equality and hashing go by handle, and the native object is released when the wrapper is
 * finalized.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.internal.aom.events.EventImpl;

public class CMSAdapterImpl

    implements

        com.fenvovan.epic.cms.CMSAdapter,
        org.w3c.dom.events.EventTarget,
        com.fenvovan.epic.AOMObject
{
    /**
     * Native handle for the adapter; the constructor sets it and every native call receives it,
     * including dispose.
     */
    protected long _key_;

    public CMSAdapterImpl( long key)
    {
        _key_ = key;
    }

    public long getKey()
    {
        return _key_;
    }

    private static native void
    dispose( long key);

    /**
     * Releases the native object when the garbage collector finalizes this wrapper; the finally
     * block lets Object.finalize still run if dispose throws.
     */
    public void
    finalize() throws Throwable
    {
        try
        {
            dispose( _key_);
        }
        finally
        {
            super.finalize();
        }
    }


    public boolean
    equals( Object other)
    {
        // Two wrappers are equal when they hold the same handle, even if they are distinct Java
        // objects; anything that is not a CMSAdapterImpl, including null, is unequal.
        if (!(other instanceof CMSAdapterImpl)) return false;
        CMSAdapterImpl     otherObj = (CMSAdapterImpl)other;
        return( _key_ == otherObj.getKey());
    }


    public int
    hashCode()
    {
        // Keeps only the low 32 bits of the handle, so 0x100000005 hashes to 5; handles that are
        // equal under equals therefore always share a hash code.
        return (int)_key_;
    }


    private static native String
    getName( long key);

    public String
    getName()
    {
        return getName( _key_);
    }


    private static native String
    getQualifiedName( long key);

    public String
    getQualifiedName()
    {
        return getQualifiedName( _key_);
    }


    private static native int
    getAclId( long key);

    public int
    getAclId()
    {
        return getAclId( _key_);
    }


    private static native boolean
    getValid( long key);

    public boolean
    getValid()
    {
        return getValid( _key_);
    }


    private static native boolean
    hasFeature( long             key,
                String             featureArg
              ) throws

                        com.fenvovan.epic.cms.CMSException;

    public boolean
    hasFeature( String             featureArg
              ) throws

                        com.fenvovan.epic.cms.CMSException
    {
        return hasFeature( _key_, featureArg);
    }


    private static native long
    connect( long        key,
             String        hostArg,
             String        userArg,
             String        passwordArg
           ) throws

               com.fenvovan.epic.cms.CMSException;

    public com.fenvovan.epic.cms.CMSSession
    connect( String        hostArg,
             String        userArg,
             String        passwordArg
           ) throws

               com.fenvovan.epic.cms.CMSException
    {
        long    nativeVal;
        nativeVal = connect( _key_, hostArg, userArg, passwordArg);
        // A zero handle from the native call means no session was produced and is reported as
        // null; the native call may still throw CMSException.
        if( nativeVal == 0)
        {
            return null;
        }
        return new com.fenvovan.epic.internal.aom.cms.CMSSessionImpl(
            nativeVal);
    }


    private static native long
    createEvent( long       key,
                 String       eventTypeArg
               ) throws

                    com.fenvovan.epic.AOMException;

    public org.w3c.dom.events.Event
    createEvent( String       eventTypeArg
               ) throws

                    com.fenvovan.epic.AOMException
    {
        long    val;
        val = createEvent( _key_, eventTypeArg);
        // As with connect, a zero handle becomes a null result before the type name is examined.
        if( val == 0)
        {
            return null;
        }

        // The type name chooses the wrapper with case ignored: "CMSAdapterEvents" or
        // "cmsadapterevents" gives a CMSObjectEventImpl, and any other name gives a plain
        // EventImpl.
        if( eventTypeArg.equalsIgnoreCase( "CMSAdapterEvents"))
        {
            return new com.fenvovan.epic.internal.aom.cms.CMSObjectEventImpl( val);
        }
        else
        {
            return new com.fenvovan.epic.internal.aom.events.EventImpl( val);
        }
    }

    private static native String
    getUserData( long       key,
                 String       keyArg
               ) throws

                    com.fenvovan.epic.cms.CMSException;

    public String
    getUserData( String       keyArg
               ) throws

                    com.fenvovan.epic.cms.CMSException
    {
        return getUserData( _key_, keyArg);
    }


    private static native void
    setUserData( long       key,
                 String       keyArg,
                 String       valueArg
               ) throws

                    com.fenvovan.epic.cms.CMSException;

    public void
    setUserData( String       keyArg,
                 String       valueArg
               ) throws

                    com.fenvovan.epic.cms.CMSException
    {
        setUserData( _key_, keyArg, valueArg);
    }


    private static native void
    setOldUserData( long       key,
                    String       valueArg
                  );

    public void
    setOldUserData( String       valueArg
                  )
    {
        setOldUserData( _key_, valueArg);
    }


    private static native void
    addEventListener( long key, String type, Object listener, boolean useCapture);

    public void
    addEventListener( String type, org.w3c.dom.events.EventListener listener,
                      boolean useCapture)
    {
        // The listener object itself is handed to native code, which keeps the registration;
        // nothing is stored on the Java side.
        addEventListener( _key_, type, listener, useCapture);
    }


    private static native void
    removeEventListener( long key, String type, Object listener, boolean useCapture);

    public void
    removeEventListener( String type, org.w3c.dom.events.EventListener listener,
                         boolean useCapture)
    {
        removeEventListener( _key_, type, listener, useCapture);
    }


    private static native boolean
    dispatchEvent( long key, long evt) throws org.w3c.dom.events.EventException;

    public boolean
    dispatchEvent( org.w3c.dom.events.Event evt) throws org.w3c.dom.events.EventException
    {
        // Only the event's native handle is passed, so evt must be an EventImpl or a subclass such
        // as CMSObjectEventImpl; any other Event implementation fails the cast with
        // ClassCastException.
        return dispatchEvent( _key_, ((EventImpl)evt).getKey());
    }


    private static native short
    getObjectType( long        key);

    public short
    getObjectType()
    {
        return getObjectType( _key_);
    }
}
