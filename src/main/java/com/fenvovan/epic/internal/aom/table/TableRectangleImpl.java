/*
 * Wraps a native table rectangle, identified by a long key, as a Java object. Each public getter
 * passes _key_ to a private static native method of the same name. A returned key of zero becomes
 * null, and any other key is wrapped in a new TableObjectStoreImpl, TableCellImpl or
 * TableMulticellImpl, so two calls give distinct Java objects for the same native item. Equality
 * and hashing go by key alone, and finalize hands the key to the native dispose when the wrapper
 * is collected.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableMulticell;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableRectangle;

public class TableRectangleImpl implements TableRectangle, AOMObject
{

public long
getKey()
{
    return _key_;
}

private static native void
dispose( long key );

/**
 * Runs dispose with the key before the superclass finalizer; the finally block makes
 * super.finalize run even when dispose throws.
 */
public void
finalize() throws Throwable
{
    try {
	dispose( _key_ );
    } finally {
        super.finalize();
    }
}

public boolean
equals( Object o )
{
    // Two wrappers are equal when they hold the same key, so the separate objects that repeated
    // getter calls return still compare equal.
    return o instanceof TableRectangleImpl && _key_ == ((TableRectangleImpl) o).getKey();
}

public int
hashCode()
{
    // The cast keeps only the low 32 bits, so keys such as 1 and 4294967297 share a hash code
    // while equals still tells them apart.
    return (int) _key_;
}


public TableRectangleImpl( long key ) { _key_ = key; }
/**
 * Protected so subclasses can read the handle; it is set once in the constructor, and every native
 * call in this class passes it as the first argument.
 */
protected long _key_;


private static native long
getCells( long key );


public TableObjectStore
getCells()
{
    long key;
    key = getCells( _key_ );
    // Every object-returning method in this class treats a zero key from the native side the same
    // way, returning null instead of building a wrapper.
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsOnTopEdge( long key );


public TableObjectStore
getCellsOnTopEdge()
{
    long key;
    key = getCellsOnTopEdge( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsOnRightEdge( long key );


public TableObjectStore
getCellsOnRightEdge()
{
    long key;
    key = getCellsOnRightEdge( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsOnBottomEdge( long key );


public TableObjectStore
getCellsOnBottomEdge()
{
    long key;
    key = getCellsOnBottomEdge( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsOnLeftEdge( long key );


public TableObjectStore
getCellsOnLeftEdge()
{
    long key;
    key = getCellsOnLeftEdge( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsAbove( long key );


public TableObjectStore
getCellsAbove()
{
    long key;
    key = getCellsAbove( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsRight( long key );


public TableObjectStore
getCellsRight()
{
    long key;
    key = getCellsRight( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsBelow( long key );


public TableObjectStore
getCellsBelow()
{
    long key;
    key = getCellsBelow( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getCellsLeft( long key );


public TableObjectStore
getCellsLeft()
{
    long key;
    key = getCellsLeft( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getUpperLeft( long key );


public TableCell
getUpperLeft()
{
    long key;
    key = getUpperLeft( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getLowerLeft( long key );


public TableCell
getLowerLeft()
{
    long key;
    key = getLowerLeft( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getUpperRight( long key );


public TableCell
getUpperRight()
{
    long key;
    key = getUpperRight( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getLowerRight( long key );


public TableCell
getLowerRight()
{
    long key;
    key = getLowerRight( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getRulesAbove( long key );


public TableObjectStore
getRulesAbove()
{
    long key;
    key = getRulesAbove( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getRulesRight( long key );


public TableObjectStore
getRulesRight()
{
    long key;
    key = getRulesRight( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getRulesBelow( long key );


public TableObjectStore
getRulesBelow()
{
    long key;
    key = getRulesBelow( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native long
getRulesLeft( long key );


public TableObjectStore
getRulesLeft()
{
    long key;
    key = getRulesLeft( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native int
getHeight( long key );


public int
getHeight()
{
    return( getHeight( _key_ ) );
}


private static native int
getWidth( long key );


public int
getWidth()
{
    return( getWidth( _key_ ) );
}


private static native void
copyRectangle( long key, long rectangle )
    throws TableException;


public void
copyRectangle( TableRectangle rectangle )
    throws TableException
{
    // The argument's key is read through a cast, so another TableRectangle class raises
    // ClassCastException and null raises NullPointerException, both before any native call.
    copyRectangle( _key_, ((TableRectangleImpl) rectangle).getKey() );
}

private static native boolean
getValid( long key );


public boolean
getValid()
{
    return( getValid( _key_ ) );
}


private static native long
span( long key )
    throws TableException;


public TableMulticell
span()
    throws TableException
{
    long key;
    // Unlike the getters, span may throw TableException from the native call; on success a nonzero
    // key is wrapped as a TableMulticellImpl.
    key = span( _key_ );
    if( key == 0 ) return null;
    return new TableMulticellImpl( key );
}



private static native short
getObjectType( long key );


public short
getObjectType()
{
    return( getObjectType( _key_ ) );
}

}
