/*
 * Walks native browse results through a handle. hasNext and getNext both pass the handle to native
 * code, which holds the iteration position. getNext wraps each returned handle in a new
 * CMSBrowseItemImpl.
 */
package com.fenvovan.epic.internal.aom.cms;

public class CMSBrowseIteratorImpl
    implements
        com.fenvovan.epic.cms.CMSBrowseIterator,
        com.fenvovan.epic.AOMObject
{
    /**
     * Handle of the native iterator; it is the only state, so iteration progress lives entirely on
     * the native side.
     */
    protected long _key_;

    public CMSBrowseIteratorImpl( long key)
    {
        _key_ = key;
    }

    public long getKey()
    {
        return _key_;
    }

    private static native void
    dispose( long key);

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
        if (!(other instanceof CMSBrowseIteratorImpl)) return false;
        CMSBrowseIteratorImpl     otherObj = (CMSBrowseIteratorImpl)other;
        return( _key_ == otherObj.getKey());
    }


    public int
    hashCode()
    {
        return (int)_key_;
    }


    private static native boolean
    hasNext( long key) throws

                        com.fenvovan.epic.cms.CMSException;

    public boolean
    hasNext() throws

                        com.fenvovan.epic.cms.CMSException
    {
        return hasNext( _key_);
    }


    private static native long
    getNext( long key) throws

                        com.fenvovan.epic.cms.CMSException;

    public com.fenvovan.epic.cms.CMSBrowseItem
    getNext() throws

                        com.fenvovan.epic.cms.CMSException
    {
        long    nativeVal;
        nativeVal = getNext( _key_);
        // A zero handle is returned as null rather than wrapped, so a null result means no item
        // came back.
        if( nativeVal == 0)
        {
            return null;
        }
        // Each item gets its own wrapper, which disposes its handle when finalized.
        return new CMSBrowseItemImpl( nativeVal);
    }


    private static native short
    getObjectType( long        key);

    public short
    getObjectType()
    {
        return getObjectType( _key_);
    }
}
