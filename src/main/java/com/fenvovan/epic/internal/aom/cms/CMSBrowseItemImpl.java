/*
 * Read-only view of one native browse entry, identified by a long handle. Every getter forwards
 * the handle to a static native counterpart and returns its value unchanged.
 * CMSBrowseIteratorImpl.getNext creates these wrappers. They compare and hash by handle and free
 * their native object when finalized.
 */
package com.fenvovan.epic.internal.aom.cms;

public class CMSBrowseItemImpl
    implements
        com.fenvovan.epic.cms.CMSBrowseItem,
        com.fenvovan.epic.AOMObject
{
    /**
     * Handle of the native entry; it is fixed at construction and released through dispose in
     * finalize.
     */
    protected long _key_;

    public CMSBrowseItemImpl( long key)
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
        if (!(other instanceof CMSBrowseItemImpl)) return false;
        CMSBrowseItemImpl     otherObj = (CMSBrowseItemImpl)other;
        // Equality follows the handle, so two wrappers for the same native entry compare equal.
        return( _key_ == otherObj.getKey());
    }


    public int
    hashCode()
    {
        // Truncates the handle to its low 32 bits, which stays consistent with equals because
        // equal handles give equal hashes.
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
    getLogicalId( long key);

    public String
    getLogicalId()
    {
        return getLogicalId( _key_);
    }


    private static native String
    getRevision( long key);

    public String
    getRevision()
    {
        return getRevision( _key_);
    }


    private static native short
    getItemType( long         key);

    public short
    getItemType()
    {
        return getItemType( _key_);
    }


    private static native short
    getLockStatus( long         key);

    public short
    getLockStatus()
    {
        return getLockStatus( _key_);
    }


    private static native String
    getFullPath( long key);

    public String
    getFullPath()
    {
        return getFullPath( _key_);
    }


    private static native String
    getDisplayIcon( long         key
                  ) throws

                        com.fenvovan.epic.cms.CMSException;

    public String
    getDisplayIcon(
                  ) throws

                        com.fenvovan.epic.cms.CMSException
    {
        // Unlike the plain getters, the icon and overlay queries declare CMSException, which the
        // native call may throw and which passes straight to the caller.
        return getDisplayIcon( _key_);
    }


    private static native short
    getApplyOverlay( long         key
                   ) throws

                        com.fenvovan.epic.cms.CMSException;

    public short
    getApplyOverlay(
                   ) throws

                        com.fenvovan.epic.cms.CMSException
    {
        return getApplyOverlay( _key_);
    }


    private static native short
    getObjectType( long        key);

    public short
    getObjectType()
    {
        return getObjectType( _key_);
    }
}
