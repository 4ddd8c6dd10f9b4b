/*
 * Wraps a native character-data node, identified by the inherited _key_, behind the DOM
 * CharacterData and CharacterDataEditVAL interfaces. Each public method forwards its arguments,
 * together with the key, to a private static native method of the same name and returns that
 * method's result unchanged. The edit methods (setData, appendData, insertData, deleteData,
 * replaceData) have matching can* queries that take the same arguments and return a short from
 * native code. Java does no checking of its own, so offsets, counts, null strings and errors are
 * all left to the native side.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.DOMException;

public class
CharacterDataImpl
    extends NodeImpl
    implements org.w3c.dom.CharacterData, org.w3c.dom.validation.CharacterDataEditVAL
{
    //------------------------------------------------------------------------
    // CharacterDataImpl : public constructors
    //------------------------------------------------------------------------
    
    public CharacterDataImpl( long key )
    {
        // Only the key is stored; the text itself stays in the native node and is read again on
        // every call.
        super( key );
        
    }

    //------------------------------------------------------------------------
    // CharacterDataImpl : public methods
    //------------------------------------------------------------------------

    private static native String
    getData ( long key )
    throws DOMException ;

    public String
    getData ( )
    throws DOMException
    {
        // There is no caching, so each call fetches the current data from the native node.
        return CharacterDataImpl.getData ( _key_ ) ;
    }

  
    private static native void
    setData ( long key, String data )
    throws DOMException ;

    public void
    setData ( String data )
    throws DOMException
    {
        CharacterDataImpl.setData ( _key_, data ) ;
    }

  
    private static native int
    getLength ( long key ) ;

    public int
    getLength ( )
    {
        // The length is read from native code rather than computed from getData in Java.
        return CharacterDataImpl.getLength ( _key_ ) ;
    }

  
    private static native String
    substringData ( long key, int offset, int count )
    throws DOMException ;

    public String
    substringData ( int offset, int count )
    throws DOMException
    {
        // No range check is made here; offset and count are passed on exactly as given, even when
        // negative.
        return CharacterDataImpl.substringData ( _key_, offset, count ) ;
    }

  
    private static native void
    appendData ( long key, String arg )
    throws DOMException ;

    public void
    appendData ( String arg )
    throws DOMException
    {
        // The argument is appended through the native call. A null arg is passed on unchanged.
        CharacterDataImpl.appendData ( _key_, arg ) ;
    }

  
    private static native void
    insertData ( long key, int offset, String arg )
    throws DOMException ;

    public void
    insertData ( int offset, String arg )
    throws DOMException
    {
        // Like substringData, the offset is not validated in Java before the native call.
        CharacterDataImpl.insertData ( _key_, offset, arg ) ;
    }

  
    private static native void
    deleteData ( long key, int offset, int count )
    throws DOMException ;

    public void
    deleteData ( int offset, int count )
    throws DOMException
    {
        // For example, deleteData(2, 3) sends key, 2 and 3 straight to native code, and no
        // Java-side bounds are applied.
        CharacterDataImpl.deleteData ( _key_, offset, count ) ;
    }

  
    private static native void
    replaceData ( long key, int offset, int count, String arg )
    throws DOMException ;

    public void
    replaceData ( int offset, int count, String arg )
    throws DOMException
    {
        // The replacement is done in a single native call, not as a delete followed by an insert
        // in Java.
        CharacterDataImpl.replaceData ( _key_, offset, count, arg ) ;
    }

  
    private static native short
    isWhitespaceOnly ( long key ) ;

    public short
    isWhitespaceOnly ( )
    {
        // The result is a short rather than a boolean, and it is returned exactly as native code
        // gives it.
        return CharacterDataImpl.isWhitespaceOnly ( _key_ ) ;
    }

  
    private static native short
    canSetData ( long key, String value ) ;

    public short
    canSetData ( String value )
    {
        // This takes the same value argument as setData, so a caller can ask before setting. The
        // short code is returned unchanged.
        return CharacterDataImpl.canSetData ( _key_, value ) ;
    }

  
    private static native short
    canAppendData ( long key, String value ) ;

    public short
    canAppendData ( String value )
    {
        // This mirrors appendData's argument and returns the native short as is.
        return CharacterDataImpl.canAppendData ( _key_, value ) ;
    }

  
    private static native short
    canReplaceData ( long key, int offset, int count, String value )
    throws DOMException ;

    public short
    canReplaceData ( int offset, int count, String value )
    throws DOMException
    {
        // This mirrors replaceData's offset, count and string. A DOMException is declared, so it
        // may throw rather than return a code.
        return CharacterDataImpl.canReplaceData ( _key_, offset, count, value ) ;
    }

  
    private static native short
    canInsertData ( long key, int offset, String value )
    throws DOMException ;

    public short
    canInsertData ( int offset, String value )
    throws DOMException
    {
        // This mirrors insertData's offset and string, with the same declared DOMException.
        return CharacterDataImpl.canInsertData ( _key_, offset, value ) ;
    }

  
    private static native short
    canDeleteData ( long key, int offset, int count )
    throws DOMException ;

    public short
    canDeleteData ( int offset, int count )
    throws DOMException
    {
        // This mirrors deleteData's offset and count, and passes them unchecked to native code.
        return CharacterDataImpl.canDeleteData ( _key_, offset, count ) ;
    }

  
}
