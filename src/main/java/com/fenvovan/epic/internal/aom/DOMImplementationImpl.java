/*
 * Wraps a native DOM implementation by key. Its factory and query methods forward to private
 * static native methods. Creation calls return native keys, which become a DocumentTypeImpl,
 * DocumentImpl or DOMImplementationImpl, or null when the key is 0. createDocument takes an
 * optional doctype and sends its key, with 0 standing for none. Equality and hashing depend only
 * on the key, and the finalizer releases the native object through dispose.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.DOMException;

public class
DOMImplementationImpl
    implements org.w3c.dom.DOMImplementation, com.fenvovan.epic.AOMObject
{
    //------------------------------------------------------------------------
    // DOMImplementationImpl : protected attributes
    //------------------------------------------------------------------------

    protected long _key_ ;

    //------------------------------------------------------------------------
    // DOMImplementationImpl : AOMObject methods
    //------------------------------------------------------------------------

    public long
    getKey ( )
    {
        return _key_ ;
    }

    //------------------------------------------------------------------------
    // DOMImplementationImpl : public constructors & finalizer
    //------------------------------------------------------------------------
    
    public
    DOMImplementationImpl ( long key )
    {
        // Keeps the key as given; this Java object holds no other state.
        _key_ = key ;
        
    }

    private native static void
    dispose ( long key ) ;

    public void
    finalize ( ) throws Throwable
    {
        // super.finalize sits in finally so that it runs even when the native dispose throws.
        try
        {
            DOMImplementationImpl.dispose ( _key_ ) ;
        }
        finally
        {
            super.finalize ( ) ;
        }
    }

    //------------------------------------------------------------------------
    // DOMImplementationImpl : public methods
    //------------------------------------------------------------------------

    public boolean
    equals ( Object other )
    {
        // The objects are equal only if both are DOMImplementationImpl instances holding the same
        // key.
        return 
            ( other instanceof DOMImplementationImpl && _key_ == ((DOMImplementationImpl)other).getKey() )
            ;
    }

    public int
    hashCode ( )
    {
        // Only the low 32 bits of the key are used, so equal keys always give equal hashes.
        return
            (int)_key_
            ;
    }

    private static native boolean
    hasFeature ( long key, String feature, String version ) ;

    public boolean
    hasFeature ( String feature, String version )
    {
        // Feature and version strings are passed through unchanged, and the answer comes entirely
        // from native code.
        return DOMImplementationImpl.hasFeature ( _key_, feature, version ) ;
    }

  
    private static native long
    createDocumentType ( long key, String qualifiedName, String publicId, String systemId )
    throws DOMException ;

    public org.w3c.dom.DocumentType
    createDocumentType ( String qualifiedName, String publicId, String systemId )
    throws DOMException
    {
        long key = DOMImplementationImpl.createDocumentType ( _key_, qualifiedName, publicId, systemId ) ;
        // A zero key means no doctype was made and becomes null; otherwise a new DocumentTypeImpl
        // wraps the key.
        if  ( key == 0 ) { return null ; } 
        return new DocumentTypeImpl( key ) ;
       
    }

  
    private static native long
    createDocument ( long key, String namespaceURI, String qualifiedName, long doctype )
    throws DOMException ;

    public org.w3c.dom.Document
    createDocument ( String namespaceURI, String qualifiedName, org.w3c.dom.DocumentType doctype )
    throws DOMException
    {
        // A null doctype is sent as 0. A non-null doctype must be a DocumentTypeImpl, or the cast
        // throws a ClassCastException.
        long key = DOMImplementationImpl.createDocument ( _key_, namespaceURI, qualifiedName, doctype == null ? 0 : ((DocumentTypeImpl)doctype).getKey() ) ;
        // A zero key becomes null; otherwise a new DocumentImpl wraps the returned key.
        if  ( key == 0 ) { return null ; } 
        return new DocumentImpl( key ) ;
       
    }

  
    private static native short
    getObjectType ( long key ) ;

    public short
    getObjectType ( )
    {
        // Returns the native short code unchanged.
        return DOMImplementationImpl.getObjectType ( _key_ ) ;
    }

  

    private native static long
    getFeature ( long key, String feature, String version ) ;

    public Object
    getFeature ( String feature, String version )
    {
        // Whatever feature is asked for, a non-zero key is always wrapped as a
        // DOMImplementationImpl, and zero gives null.
        long key = DOMImplementationImpl.getFeature ( _key_, feature, version ) ;
        if  ( key == 0 ) { return null ; }
        return new DOMImplementationImpl( key ) ;
    }

}
