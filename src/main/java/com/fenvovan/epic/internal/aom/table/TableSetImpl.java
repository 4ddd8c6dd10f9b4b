/*
 * Wraps a native table set by key and manages its grids: counting, listing, indexing, inserting,
 * adding and deleting them, along with the set's title and markup range. Every method passes the
 * inherited _key_, plus any argument keys, to a native method. Grid results with a zero key become
 * null, and others become new TableGridImpl objects. The shorter insertGrid and addGrid overloads
 * delegate to the full ones, filling in null and false.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.internal.aom.ranges.RangeImpl;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableGrid;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableRectangle;
import com.fenvovan.epic.table.TableSet;

import org.w3c.dom.ranges.Range;

public class TableSetImpl extends TableObjectImpl implements TableSet
{

////////////////////////////////
// Native Method Declarations //
////////////////////////////////

private static native int
getGridCount( long key );


private static native long
getGrids( long key );


private static native long
insertGrid( long key, long rectangle, long grid )
    throws TableException;


private static native long
addGrid( long key,
         int rows,
         int columns,
         long initialGrid,
         boolean balance )
    throws TableException;


private static native void
deleteGrid( long key, long grid )
    throws TableException;


private static native long
grid( long key, int index );


private static native long
getMarkupRange( long key );


private static native String
getTitle( long key );


private static native void
setTitle( long key, String title ) throws TableException;


private static native void
deleteTitle( long key ) throws TableException;


//////////////////////////////////////////
// TableSet Interface Method Definition //
//////////////////////////////////////////

// Public Constructor.
public TableSetImpl( long key )
{
    super( key );
}


public int
getGridCount()
{
    return( getGridCount( _key_ ) );
}

public TableObjectStore
getGrids()
{
    long key;
    key = getGrids( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


public TableGrid
insertGrid( TableRectangle rectangle, TableGrid initialGrid )
    throws TableException
{
    long key;
    // A null initialGrid is sent as key 0, but the rectangle is cast for its key, so it must be a
    // non-null TableRectangleImpl.
    key = insertGrid( _key_,
                      ((TableRectangleImpl) rectangle).getKey(),
                      initialGrid==null ? 0 : ((TableGridImpl) initialGrid).getKey() );
    if( key == 0 ) return null;
    return new TableGridImpl( key );
}

public TableGrid
insertGrid( TableRectangle rectangle )
    throws TableException
{
    return( insertGrid( rectangle, null ) );
}


public TableGrid
addGrid( int rows,
         int columns,
         TableGrid initialGrid,
         boolean balance )
    throws TableException
{
    long key;
    // A missing initialGrid is sent as key 0 here as well; rows, columns and balance pass
    // unchecked to the native call, which may throw TableException.
    key = addGrid( _key_, rows, columns, initialGrid==null?0
                   : ((TableGridImpl) initialGrid).getKey(), balance );
    if( key == 0 ) return null;
    return new TableGridImpl( key );
}

public TableGrid
addGrid( int rows, int columns, TableGrid initialGrid )
    throws TableException
{
    return( addGrid( rows, columns, initialGrid, false ) );
}
public TableGrid
addGrid( int rows, int columns )
    throws TableException
{
    // Both shorter overloads set balance to false, and this one also passes no initial grid, so
    // the native call receives key 0.
    return( addGrid( rows, columns, null, false ) );
}



public void
deleteGrid( TableGrid grid )
    throws TableException
{
    // The grid is cast to TableGridImpl for its key, so null or another TableGrid class fails in
    // Java before the native call.
    deleteGrid( _key_, ((TableGridImpl) grid).getKey() );
}

public TableGrid
grid( int index )
{
    long key;
    key = grid( _key_, index );
    if( key == 0 ) return null;
    return new TableGridImpl( key );
}

public Range
getMarkupRange()
{
    long key;
    key = getMarkupRange( _key_ );
    if( key == 0 ) return null;
    // The native side returns a key, which is wrapped in RangeImpl and handed out through the DOM
    // Range interface.
    return new RangeImpl( key );
}

public String
getTitle()
{
    return( getTitle( _key_ ) );
}

public void
setTitle( String text ) throws TableException
{
    setTitle( _key_, text );
}

public void
deleteTitle() throws TableException
{
    deleteTitle( _key_ );
}

}
