/*
 * Wraps a native DOM attribute that is identified by the inherited _key_. Each public accessor
 * passes that key to a private static native method of the same name. Most results come back
 * unchanged. The exception is the owner element, whose key is turned into an ElementImpl, or into
 * null when it is zero. No state is held in Java beyond the key.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.DOMException;

public class
AttrImpl
    extends NodeImpl
    implements org.w3c.dom.Attr
{
    //------------------------------------------------------------------------
    // AttrImpl : public constructors
    //------------------------------------------------------------------------
    
    public AttrImpl( long key )
    {
        // The key is handed to NodeImpl, and every native call below reads it back as _key_.
        super( key );
        
    }

    //------------------------------------------------------------------------
    // AttrImpl : public methods
    //------------------------------------------------------------------------

    private static native String
    getName ( long key ) ;

    public String
    getName ( )
    {
        return AttrImpl.getName ( _key_ ) ;
    }

  
    private static native boolean
    getSpecified ( long key ) ;

    public boolean
    getSpecified ( )
    {
        return AttrImpl.getSpecified ( _key_ ) ;
    }

  
    private static native String
    getValue ( long key ) ;

    public String
    getValue ( )
    {
        return AttrImpl.getValue ( _key_ ) ;
    }

  
    private static native void
    setValue ( long key, String value )
    throws DOMException ;

    public void
    setValue ( String value )
    throws DOMException
    {
        AttrImpl.setValue ( _key_, value ) ;
    }

  
    private static native long
    getOwnerElement ( long key ) ;

    public org.w3c.dom.Element
    getOwnerElement ( )
    {
        // The native side returns the owner's key rather than an object, so it has to be wrapped
        // here before the caller can use it.
        long key = AttrImpl.getOwnerElement ( _key_ ) ;
        // A zero key stands for "no owner element" and becomes null. Any other key gets a new
        // ElementImpl, so two calls give two distinct Java objects for the same key.
        if  ( key == 0 ) { return null ; } 
        return new ElementImpl( key ) ;
       
    }

  
    private static native boolean
    getIsId ( long key ) ;

    public boolean
    getIsId ( )
    {
        return AttrImpl.getIsId ( _key_ ) ;
    }

  

    private static native org.w3c.dom.TypeInfo
    getSchemaTypeInfo ( long key ) ;

    public org.w3c.dom.TypeInfo
    getSchemaTypeInfo ( )
    {
        // Unlike getOwnerElement, this returns the native result directly, with no zero check and
        // no wrapping.
        return AttrImpl.getSchemaTypeInfo ( _key_ ) ;
    }

    public boolean
    isId ( )
    {
        // This calls the same native query as getIsId, so both methods give the same answer for
        // the same key.
        return AttrImpl.getIsId ( _key_ ) ;
    }

}
