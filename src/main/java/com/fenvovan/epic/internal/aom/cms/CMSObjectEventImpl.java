/*
 * Wraps a native CMS object event whose start node, end node, result object, flags, error code and
 * message live behind the inherited handle. Getters that return objects turn a zero handle into
 * null and otherwise wrap it, nodes through NodeImpl.makeNode and results as CMSObjectImpl.
 * Setters and the initializer unwrap Java objects back to their handles before the native call.
 * CMSAdapterImpl.createEvent returns this type for the "CMSAdapterEvents" type name.
 */
package com.fenvovan.epic.internal.aom.cms;

public class CMSObjectEventImpl
    extends com.fenvovan.epic.internal.aom.events.EventImpl

    implements
        com.fenvovan.epic.cms.CMSObjectEvent
{
    public CMSObjectEventImpl( long key)
    {
        super( key);
    }


    private static native long
    getEnd( long key);

    public org.w3c.dom.Node
    getEnd()
    {
        long    val;
        val = getEnd( _key_);
        // Zero means the event has no end node and is returned as null; a nonzero handle is passed
        // to NodeImpl.makeNode.
        if( val == 0)
        {
            return null;
        }
        return com.fenvovan.epic.internal.aom.NodeImpl.makeNode( val);
    }


    private static native short
    getErrorCode( long key);

    public short
    getErrorCode()
    {
        return getErrorCode( _key_);
    }


    private static native void
    setErrorCode( long key, short  errorCode);

    public void
    setErrorCode( short  errorCode)
    {
        setErrorCode( _key_, errorCode);
    }



    private static native String
    getErrorMessage( long key);

    public String
    getErrorMessage()
    {
        return getErrorMessage( _key_);
    }


    private static native void
    setErrorMessage( long key, String msg);

    public void
    setErrorMessage( String msg)
    {
        setErrorMessage( _key_, msg);
    }


    private static native int
    getFlags( long key);

    public int
    getFlags()
    {
        return getFlags( _key_);
    }



    private static native long
    getResult( long key);

    public com.fenvovan.epic.cms.CMSObject
    getResult()
    {
        long    val;
        val = getResult( _key_);
        if( val == 0)
        {
            return null;
        }
        // A new CMSObjectImpl wrapper is created on every call rather than reused.
        return new com.fenvovan.epic.internal.aom.cms.CMSObjectImpl(
            val);
    }


    private static native void
    setResult( long key, long object);

    public void
    setResult( com.fenvovan.epic.cms.CMSObject   object)
    {
        // Only the handle is stored natively, so object must be a non-null CMSObjectImpl; null
        // gives a NullPointerException and other implementations a ClassCastException.
        setResult( _key_, ((com.fenvovan.epic.internal.aom.cms.CMSObjectImpl)object).getKey());
    }


    private static native long
    getStart( long key);

    public org.w3c.dom.Node
    getStart()
    {
        long    val;
        val = getStart( _key_);
        if( val == 0)
        {
            return null;
        }
        return com.fenvovan.epic.internal.aom.NodeImpl.makeNode( val);
    }


    private static native void
    initCMSObjectEvent( long                 key,
                        String                 eventTypeArg,
                        boolean                 canBubbleArg,
                        boolean                 cancelableArg,
                        long                 startNode,
                        int                 flags,
                        long                 newObject,
                        long                 endNode
                      );

    public void
    initCMSObjectEvent( String                 eventTypeArg,
                        boolean                 canBubbleArg,
                        boolean                 cancelableArg,
                        org.w3c.dom.Node         startNode,
                        int                 flags,
                        com.fenvovan.epic.cms.CMSObject
                         newObject,
                        org.w3c.dom.Node         endNode
                      )
    {
        // Each of startNode, newObject and endNode is cast and asked for its handle, so all three
        // must be non-null NodeImpl or CMSObjectImpl instances; unlike the getters, no
        // null-to-zero mapping is done here.
        initCMSObjectEvent( _key_, eventTypeArg, canBubbleArg, cancelableArg,
                            ((com.fenvovan.epic.internal.aom.NodeImpl)startNode).getKey(),
                            flags,
                            ((com.fenvovan.epic.internal.aom.cms.CMSObjectImpl)newObject).getKey(),
                            ((com.fenvovan.epic.internal.aom.NodeImpl)endNode).getKey()
                          );
    }

}
