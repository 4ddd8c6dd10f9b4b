/*
 * Wraps a native table grid as a TableGrid, covering lookup by index, counts, stores of rows,
 * columns, cells and rules, structural edits and navigation to adjacent grids and galley cells.
 * Every method forwards the inherited key, together with any indexes or other wrappers' keys, to a
 * private static native method. Object results use 0 to mean none and become null. In the other
 * direction, an omitted optional row or column is sent as key 0. The overloads of insertRows,
 * insertColumns, addRow and addColumn all lead into one native call each, filling in defaults.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableColumn;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableGrid;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableRectangle;
import com.fenvovan.epic.table.TableRow;
import com.fenvovan.epic.table.TableRule;

public class TableGridImpl extends TableObjectImpl
	implements TableGrid
{
	public TableGridImpl(long key)
	{
		super(key);
	}

	private static native long cell(long key, int row, int column) 
		throws TableException;

	/**
	 * row and column go to the native side unchecked, so bounds errors surface only as
	 * TableException. A key of 0 gives null.
	 */
	public TableCell cell(int row, int column) throws TableException
	{
		long key = cell(_key_, row, column);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long rule(long key, int startRow, int startCol, 
		int endRow, int endCol) throws TableException;

	/**
	 * The four coordinates are passed exactly as given, with no reordering or validation on the
	 * Java side.
	 */
	public TableRule rule(int startRow, int startCol, int endRow, int endCol) 
		throws TableException
	{
		long key = rule(_key_, startRow, startCol, endRow, endCol);
		if (key == 0L)
			return null;
		return new TableRuleImpl(key);
	}

	private static native long row(long key, int which) 
		throws TableException;

	public TableRow row(int which) throws TableException 
	{
		long key = row(_key_, which);
		if (key == 0L)
			return null;
		return new TableRowImpl(key);
	}

	private static native long column(long key, int which) 
		throws TableException;

	public TableColumn column(int which) throws TableException 
	{
		long key = column(_key_, which);
		if (key == 0L)
			return null;
		return new TableColumnImpl(key);
	}

	private static native int getIndex(long key);
	
	public int getIndex()
	{
		return getIndex(_key_);
	}
	
	private static native int getColumnCount(long key);

	public int getColumnCount()
	{
		return getColumnCount(_key_);
	}

	private static native int getRowCount(long key);

	public int getRowCount()
	{
		return getRowCount(_key_);
	}

	private static native long getRows(long key);

	public TableObjectStore getRows()
	{
		long key = getRows(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}
	
	private static native long getColumns(long key);

	public TableObjectStore getColumns()
	{
		long key = getColumns(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native long getCells(long key);

	public TableObjectStore getCells()
	{
		long key = getCells(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native void insertRows(long key, long key1, long key2) 
		throws TableException;
		
	/**
	 * where must be a non-null TableRectangleImpl. after may be null and is then sent as 0L. For
	 * example, insertRows(r) becomes insertRows(r, null), which calls the native method with
	 * (gridKey, rKey, 0L).
	 */
	public void insertRows(TableRectangle where, TableRow after) 
		throws TableException
	{
		insertRows(_key_, ((TableRectangleImpl)where).getKey(),
			after == null ? 0L : ((TableRowImpl)after).getKey());
	}

	public void insertRows(TableRectangle where) throws TableException
	{
		insertRows(where, null);
	}
	
	private static native void insertColumns(long key, long key1, long key2)
		throws TableException;

	public void insertColumns(TableRectangle where, TableColumn after) 
		throws TableException 
	{
		insertColumns(_key_, ((TableRectangleImpl)where).getKey(),
			after == null ? 0L : ((TableColumnImpl)after).getKey());
	}

	public void insertColumns(TableRectangle where) throws TableException
	{
		insertColumns(where, null);
	}
			
	private static native long addRow(long key, long key1, boolean copy)
		throws TableException;
			
	/**
	 * A null after is sent as 0L. addRow() therefore calls the native side with (gridKey, 0L,
	 * false). A returned key of 0 gives null instead of a row.
	 */
	public TableRow addRow(TableRow after, boolean copy) throws TableException 
	{
		long key = addRow(_key_, after == null ? 0L : 
			((TableRowImpl)after).getKey(), copy);
		if (key == 0L)
			return null;
		return new TableRowImpl(key);
	}

	/**
	 * Same as addRow(after, false), so the new row is made without copying.
	 */
	public TableRow addRow(TableRow after) throws TableException
	{
		return addRow(after, false);
	}
	
	public TableRow addRow() throws TableException
	{
		return addRow(null, false);
	}
			
	private static native long addColumn(long key, long key1, boolean copy)
		throws TableException;

	public TableColumn addColumn(TableColumn after, boolean copy) 
		throws TableException
	{
		// Mirrors addRow: a null after is sent as 0L, copy is passed through, and key 0 maps to
		// null.
		long key = addColumn(_key_, after == null ? 0L : 
			((TableColumnImpl)after).getKey(), copy);
		if (key == 0L)
			return null;
		return new TableColumnImpl(key);
	}

	public TableColumn addColumn(TableColumn after) throws TableException
	{
		return addColumn(after, false);
	}
	
	public TableColumn addColumn() throws TableException
	{
		return addColumn(null, false);		
	}
		
	private static native void deleteRow(long key, long key1) 
		throws TableException;

	/**
	 * Unlike insertRows, there is no null translation here. which must be a non-null TableRowImpl,
	 * or a cast or NullPointerException occurs before the native call.
	 */
	public void deleteRow(TableRow which) throws TableException 
	{
		deleteRow(_key_, ((TableRowImpl)which).getKey());
	}

	private static native void deleteColumn(long key, long key1)
		throws TableException;

	public void deleteColumn(TableColumn which) throws TableException 
	{
		deleteColumn(_key_, ((TableColumnImpl)which).getKey());
	}

	private static native long getFirstGalleyCell(long key);

	public TableCell getFirstGalleyCell()
	{
		long key = getFirstGalleyCell(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getLastGalleyCell(long key);

	public TableCell getLastGalleyCell()
	{
		long key = getLastGalleyCell(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getGridAbove(long key);

	/**
	 * Returns null on key 0, so code that walks from grid to grid stops when it gets null.
	 */
	public TableGrid getGridAbove()
	{
		long key = getGridAbove(_key_);
		if (key == 0L)
			return null;
		return new TableGridImpl(key);
	}

	private static native long getGridBelow(long key);

	public TableGrid getGridBelow()
	{
		long key = getGridBelow(_key_);
		if (key == 0L)
			return null;
		return new TableGridImpl(key);
	}

	private static native long getRules(long key);

	public TableObjectStore getRules()
	{
		long key = getRules(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native long split(long key, long key1) 
		throws TableException;

	/**
	 * before must be a non-null TableRowImpl. The result is a new grid wrapper, or null if the
	 * native side returns 0.
	 */
	public TableGrid split(TableRow before) throws TableException 
	{
		long key = split(_key_, ((TableRowImpl)before).getKey());
		if (key == 0L)
			return null;
		return new TableGridImpl(key);
	}

	private static native long hlineRuleList(long key, int row, int startCol, 
		int endCol);

	/**
	 * Unlike rule, this method declares no TableException. The row and the column range are passed
	 * through, and key 0 gives null instead of a store.
	 */
	public TableObjectStore hlineRuleList(int row, int startCol, int endCol)
	{
		long key = hlineRuleList(_key_, row, startCol, endCol);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native long vlineRuleList(long key, int col, int startRow, 
		int endRow);

	public TableObjectStore vlineRuleList(int col, int startRow, int endRow)
	{
		long key = vlineRuleList(_key_, col, startRow, endRow);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}
}
