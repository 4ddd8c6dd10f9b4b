/*
 * Wraps a native tile plex by key and works with table objects through it. It can clone the plex,
 * report whether it is empty or valid, collect objects by kind, add objects or rectangles, test
 * selection, clear, and delete from the document. Object arguments are cast to TableObjectImpl or
 * TableRectangleImpl to pass their keys. Returned keys of zero become null, and others are wrapped
 * in new Impl objects.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableObject;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableRectangle;
import com.fenvovan.epic.table.TableTilePlex;

public class TableTilePlexImpl extends TableObjectImpl implements TableTilePlex
{
private static native long
clonePlex( long key );


public TableTilePlex
clonePlex()
{
    long key;
    // The native clone returns its own key, which is wrapped in a new TableTilePlexImpl; zero
    // gives null.
    key = clonePlex( _key_ );
    if( key == 0 ) return null;
    return new TableTilePlexImpl( key );
}


private static native boolean
getEmpty( long key );


public boolean
getEmpty()
{
    return( getEmpty( _key_ ) );
}


private static native boolean
getValid( long key );


public boolean
getValid()
{
    return( getValid( _key_ ) );
}

private static native long
getObjects( long key,
            boolean includeSets,
            boolean includeGrids,
            boolean includeColumns,
            boolean includeRows,
            boolean includeCells,
            boolean includeRules,
            boolean includeStores,
            boolean includeTiles );


public TableObjectStore
getObjects( boolean includeSets,
            boolean includeGrids,
            boolean includeColumns,
            boolean includeRows,
            boolean includeCells,
            boolean includeRules,
            boolean includeStores,
            boolean includeTiles )
{
    long key;
    // The eight flags go to the native side in parameter order, and each selects one kind of
    // object for the returned store; swapping two would change which kinds are collected.
    key = getObjects( _key_,
    	    	      includeSets,
    	    	      includeGrids,
    	    	      includeColumns,
    	    	      includeRows,
    	    	      includeCells,
    	    	      includeRules,
    	    	      includeStores,
    	    	      includeTiles );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getPasteRectangle( long key );


public TableRectangle
getPasteRectangle()
{
    long key;
    key = getPasteRectangle( _key_ );
    if( key == 0 ) return null;
    return new TableRectangleImpl( key );
}


private static native short
pasteType( long key, long object );


public short
pasteType( TableObject object )
{
    // The object must be a non-null TableObjectImpl for the key cast, and the native short code is
    // returned unchanged.
    return( pasteType( _key_, ((TableObjectImpl) object).getKey() ) );
}


private static native void
addObject( long key, long object )
    throws TableException;


public void
addObject( TableObject object )
    throws TableException
{
    // The object's key is read through a TableObjectImpl cast, so another TableObject class fails
    // with ClassCastException before reaching the native side.
    addObject( _key_, ((TableObjectImpl) object).getKey() );
}


private static native void
addRectangle( long key, long rectangle )
    throws TableException;


public void
addRectangle( TableRectangle rectangle )
    throws TableException
{
    addRectangle( _key_, ((TableRectangleImpl) rectangle).getKey() );
}


private static native long
rectangle( long key, int gridIndex );


public TableRectangle
rectangle( int gridIndex )
{
    long key;
    // gridIndex goes to the native side unchecked, and a zero key gives null.
    key = rectangle( _key_, gridIndex );
    if( key == 0 ) return null;
    return new TableRectangleImpl( key );
}


private static native void
clear( long key );


public void
clear()
{
    clear( _key_ );
}

private static native boolean
isSelected( long key, long object );


public boolean
isSelected( TableObject object )
{
    return( isSelected( _key_, ((TableObjectImpl) object).getKey() ) );
}


private static native void
deleteFromDocument( long key )
    throws TableException;


public void
deleteFromDocument()
    throws TableException
{
    // Acts on the native side by key alone and leaves this wrapper's fields unchanged; the native
    // call may throw TableException.
    deleteFromDocument( _key_ );
}

public TableTilePlexImpl( long key ) { super( key ); }

}
