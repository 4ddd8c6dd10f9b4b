/*
 * Wraps a native list of strings by key. Indexing, length and membership tests are forwarded to
 * private static native methods. Equality and hashing use only the key, and the finalizer frees
 * the native list through dispose.
 */
package com.fenvovan.epic.internal.aom;

public class
DOMStringListImpl
    implements org.w3c.dom.DOMStringList, com.fenvovan.epic.AOMObject
{
    //------------------------------------------------------------------------
    // DOMStringListImpl : protected attributes
    //------------------------------------------------------------------------

    protected long _key_ ;

    //------------------------------------------------------------------------
    // DOMStringListImpl : AOMObject methods
    //------------------------------------------------------------------------

    public long
    getKey ( )
    {
        // This returns the raw key that identifies the native list.
        return _key_ ;
    }

    //------------------------------------------------------------------------
    // DOMStringListImpl : public constructors & finalizer
    //------------------------------------------------------------------------
    
    public
    DOMStringListImpl ( long key )
    {
        // The key is stored without any check, and the list's contents stay on the native side.
        _key_ = key ;
        
    }

    private native static void
    dispose ( long key ) ;

    public void
    finalize ( ) throws Throwable
    {
        try
        {
            // The native list is released when the wrapper is finalized. Running super.finalize in
            // finally keeps that step even if dispose fails.
            DOMStringListImpl.dispose ( _key_ ) ;
        }
        finally
        {
            super.finalize ( ) ;
        }
    }

    //------------------------------------------------------------------------
    // DOMStringListImpl : public methods
    //------------------------------------------------------------------------

    public boolean
    equals ( Object other )
    {
        // Equality holds for DOMStringListImpl objects with the same key, not for lists with equal
        // contents.
        return 
            ( other instanceof DOMStringListImpl && _key_ == ((DOMStringListImpl)other).getKey() )
            ;
    }

    public int
    hashCode ( )
    {
        // The long key is narrowed to an int, which keeps equal keys' hashes equal.
        return
            (int)_key_
            ;
    }

    private static native String
    item ( long key, int index ) ;

    public String
    item ( int index )
    {
        // The index is passed unchecked, so out-of-range handling is left to native code.
        return DOMStringListImpl.item ( _key_, index ) ;
    }

  
    private static native int
    getLength ( long key ) ;

    public int
    getLength ( )
    {
        // The length is read from the native list on each call, not cached.
        return DOMStringListImpl.getLength ( _key_ ) ;
    }

  
    private static native boolean
    contains ( long key, String str ) ;

    public boolean
    contains ( String str )
    {
        // Membership is tested natively, and the string is passed on unchanged.
        return DOMStringListImpl.contains ( _key_, str ) ;
    }

  
    private static native short
    getObjectType ( long key ) ;

    public short
    getObjectType ( )
    {
        // Returns the native short code unchanged.
        return DOMStringListImpl.getObjectType ( _key_ ) ;
    }

  
}
