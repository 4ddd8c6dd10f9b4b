/*
 * Wraps a native table rule by key, passed to TableObjectImpl, and exposes its neighbouring cells
 * and rules plus its start and end row and column indices. Neighbour getters call the native
 * method with the inherited _key_ and map a zero key to null, or else to a new TableCellImpl or
 * TableRuleImpl. Index, suppression and orientation values are returned as the native side gives
 * them.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableRule;

public class TableRuleImpl extends TableObjectImpl implements TableRule
{
private static native long
getCellAbove( long key );


public TableCell
getCellAbove()
{
    long key;
    key = getCellAbove( _key_ );
    // A zero key gives null; any other key gets a new TableCellImpl, so repeated calls yield
    // distinct objects.
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getCellRight( long key );


public TableCell
getCellRight()
{
    long key;
    key = getCellRight( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getCellBelow( long key );


public TableCell
getCellBelow()
{
    long key;
    key = getCellBelow( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getCellLeft( long key );


public TableCell
getCellLeft()
{
    long key;
    key = getCellLeft( _key_ );
    if( key == 0 ) return null;
    return new TableCellImpl( key );
}


private static native long
getRuleAbove( long key );


public TableRule
getRuleAbove()
{
    long key;
    key = getRuleAbove( _key_ );
    if( key == 0 ) return null;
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


private static native long
getRuleBelow( long key );


public TableRule
getRuleBelow()
{
    long key;
    key = getRuleBelow( _key_ );
    if( key == 0 ) return null;
    return new TableRuleImpl( key );
}


private static native long
getRuleLeft( long key );


public TableRule
getRuleLeft()
{
    long key;
    key = getRuleLeft( _key_ );
    if( key == 0 ) return null;
    return new TableRuleImpl( key );
}


private static native int
getStartColumnIndex( long key );


public int
getStartColumnIndex()
{
    // Not checked against getEndColumnIndex here; any ordering between start and end is left to
    // the native side.
    return( getStartColumnIndex( _key_ ) );
}


private static native int
getEndColumnIndex( long key );


public int
getEndColumnIndex()
{
    return( getEndColumnIndex( _key_ ) );
}


private static native int
getStartRowIndex( long key );


public int
getStartRowIndex()
{
    return( getStartRowIndex( _key_ ) );
}


private static native int
getEndRowIndex( long key );


public int
getEndRowIndex()
{
    return( getEndRowIndex( _key_ ) );
}


private static native boolean
getSuppressed( long key );


public boolean
getSuppressed()
{
    return( getSuppressed( _key_ ) );
}


private static native short
getOrientation( long key );


public short
getOrientation()
{
    // The orientation is a raw short code passed through unchanged, and this class defines no
    // names for its values.
    return( getOrientation( _key_ ) );
}


// Public Constructor.
public TableRuleImpl( long key )
{
    super( key );
}

}
