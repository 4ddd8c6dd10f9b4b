/*
 * Wraps a native table row, whose key is handed to TableObjectImpl. Each method passes the
 * inherited _key_ to a private static native method. For object results, a zero key becomes null
 * and any other key becomes a new TableCellImpl, TableRowImpl, TableRuleImpl or
 * TableObjectStoreImpl. Counts, the index and the flags come back from the native side unchanged.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableRow;
import com.fenvovan.epic.table.TableRule;

public class TableRowImpl extends TableObjectImpl implements TableRow
{

// Public Constructor.
public TableRowImpl( long key )
{
    super( key );
}


private static native long
cell( long key, int index )
    throws TableException;

public TableCell
cell( int index )
    throws TableException
{
    long key;
    // The index is not range-checked here; the native call decides what is valid and may throw
    // TableException, and a zero key gives null.
    key = cell( _key_, index );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}



private static native long
getLeftCell( long key );


public TableCell
getLeftCell()
{
    long key;
    key = getLeftCell( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getRightCell( long key );


public TableCell
getRightCell()
{
    long key;
    key = getRightCell( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getCells( long key );


public TableObjectStore
getCells()
{
    long key;
    key = getCells( _key_ );
    if( key == 0 ) return null;
    return new TableObjectStoreImpl( key );
}


private static native int
getCellCount( long key );


public int
getCellCount()
{
    // Nothing is cached, so each call asks the native side and reflects the row as it is at that
    // moment.
    return getCellCount( _key_ );
}


private static native int
getIndex( long key );


public int
getIndex()
{
    return getIndex( _key_ );
}


private static native long
getRowAbove( long key );


public TableRow
getRowAbove()
{
    long key;
    key = getRowAbove( _key_ );
    if( key == 0 ) return null;
    // A zero key yields null; otherwise a new TableRowImpl wraps the key on every call, so
    // repeated calls give distinct Java objects.
    return new TableRowImpl( key );
}


private static native long
getRowBelow( long key );


public TableRow
getRowBelow()
{
    long key;
    key = getRowBelow( _key_ );
    if( key == 0 ) return null;
    return new TableRowImpl( key );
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
getRuleLeft( long key );


public TableRule
getRuleLeft()
{
    long key;
    key = getRuleLeft( _key_ );
    if( key == 0 ) return null;
    // Left and right each give a single TableRule, while above and below give a store of rules,
    // following the native methods' return forms.
    return new TableRuleImpl( key );
}


private static native long
getRuleRight( long key );


public TableRule
getRuleRight()
{
    long key;
    key = getRuleRight( _key_ );
    if( key == 0 ) return null;
    return new TableRuleImpl( key );
}


private static native boolean
getFirst( long key );


public boolean
getFirst()
{
    return( getFirst( _key_ ) );
}


private static native boolean
getLast( long key );


public boolean
getLast()
{
    return( getLast( _key_ ) );
}


private static native boolean
getSuppressed( long key );


public boolean
getSuppressed()
{
    return( getSuppressed( _key_ ) );
}

}
