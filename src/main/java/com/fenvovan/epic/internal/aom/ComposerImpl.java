/*
 * Holds a native key for a composer and forwards pipeline runs and parameter queries to private
 * static native methods. runPipeline takes an optional PropertyMapImpl, and its key is sent in
 * place of the map, with 0 for none. Results that are native keys come back as new PropertyMapImpl
 * or StringListImpl wrappers, or null for 0. Equality and hashing are based only on the key. The
 * finalizer releases the native object through dispose.
 */
package com.fenvovan.epic.internal.aom;

public class
ComposerImpl
    implements com.fenvovan.epic.Composer, com.fenvovan.epic.AOMObject
{
    //------------------------------------------------------------------------
    // ComposerImpl : protected attributes
    //------------------------------------------------------------------------

    protected long _key_ ;

    //------------------------------------------------------------------------
    // ComposerImpl : AOMObject methods
    //------------------------------------------------------------------------

    public long
    getKey ( )
    {
        // This exposes the raw key so that other wrappers can pass this object to native code.
        return _key_ ;
    }

    //------------------------------------------------------------------------
    // ComposerImpl : public constructors & finalizer
    //------------------------------------------------------------------------
    
    public
    ComposerImpl ( long key )
    {
        // Stores the key as given; a zero key is not rejected here.
        _key_ = key ;
        
    }

    private native static void
    dispose ( long key ) ;

    public void
    finalize ( ) throws Throwable
    {
        // dispose runs inside try so that super.finalize still runs in the finally block even if
        // dispose throws.
        try
        {
            ComposerImpl.dispose ( _key_ ) ;
        }
        finally
        {
            super.finalize ( ) ;
        }
    }

    //------------------------------------------------------------------------
    // ComposerImpl : public methods
    //------------------------------------------------------------------------

    public boolean
    equals ( Object other )
    {
        // Two wrappers are equal when they hold the same key, even if they are different Java
        // objects. A different wrapper class never counts as equal.
        return 
            ( other instanceof ComposerImpl && _key_ == ((ComposerImpl)other).getKey() )
            ;
    }

    public int
    hashCode ( )
    {
        // The long key is narrowed to its low 32 bits. For example, keys 0x100000005 and 0x5 both
        // hash to 5, which stays consistent with equals.
        return
            (int)_key_
            ;
    }

    private static native boolean
    runPipeline ( long key, long params ) ;

    public boolean
    runPipeline ( com.fenvovan.epic.PropertyMap params )
    {
        // A null map is sent as key 0. Any non-null map must be a PropertyMapImpl, or the cast
        // throws a ClassCastException.
        return ComposerImpl.runPipeline ( _key_, params == null ? 0 : ((PropertyMapImpl)params).getKey() ) ;
    }

  
    public boolean
    runPipeline ( )
    {
        // Runs with no parameters, which reaches native code as key 0.
        return runPipeline( null ) ;
    }

  
    private static native long
    getDefaultParameters ( long key ) ;

    public com.fenvovan.epic.PropertyMap
    getDefaultParameters ( )
    {
        long key = ComposerImpl.getDefaultParameters ( _key_ ) ;
        // A zero key becomes null; otherwise a new PropertyMapImpl wraps the returned key on each
        // call.
        if  ( key == 0 ) { return null ; } 
        return new PropertyMapImpl( key ) ;
       
    }

  
    private static native String
    getParamLabel ( long key, String name ) ;

    public String
    getParamLabel ( String name )
    {
        // The parameter name and the returned string pass through unchanged.
        return ComposerImpl.getParamLabel ( _key_, name ) ;
    }

  
    private static native String
    getParamDocumentation ( long key, String name ) ;

    public String
    getParamDocumentation ( String name )
    {
        return ComposerImpl.getParamDocumentation ( _key_, name ) ;
    }

  
    private static native String
    getParamType ( long key, String name ) ;

    public String
    getParamType ( String name )
    {
        return ComposerImpl.getParamType ( _key_, name ) ;
    }

  
    private static native long
    getParamEnumerationValues ( long key, String name ) ;

    public com.fenvovan.epic.StringList
    getParamEnumerationValues ( String name )
    {
        long key = ComposerImpl.getParamEnumerationValues ( _key_, name ) ;
        // A zero key becomes null; otherwise a new StringListImpl wraps the key.
        if  ( key == 0 ) { return null ; } 
        return new StringListImpl( key ) ;
       
    }

  
    private static native boolean
    isParamRequired ( long key, String name ) ;

    public boolean
    isParamRequired ( String name )
    {
        return ComposerImpl.isParamRequired ( _key_, name ) ;
    }

  
    private static native short
    getObjectType ( long key ) ;

    public short
    getObjectType ( )
    {
        // Returns the native short code unchanged.
        return ComposerImpl.getObjectType ( _key_ ) ;
    }

  
}
