/*
 * Wraps a native table column key as a TableColumn and forwards each call, with the inherited key,
 * to a private static native method. Lookups that yield cells, neighbouring columns, rules or
 * object stores map a native key of 0 to null and otherwise build a new wrapper. The count, the
 * index and the first, last and suppressed flags come straight back from the native side.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableColumn;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableRule;

public class TableColumnImpl extends TableObjectImpl
	implements TableColumn
{
	public TableColumnImpl(long key)
	{
		super(key);
	}

	private static native long cell(long key, int which) 
		throws TableException;

	/**
	 * which is passed on unchecked. The native side may reject it with TableException, and a
	 * returned key of 0 still gives null.
	 */
	public TableCell cell(int which) throws TableException 
	{
		long key = cell(_key_, which);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getTopCell(long key);

	public TableCell getTopCell()
	{
		long key = getTopCell(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getBottomCell(long key);

	public TableCell getBottomCell()
	{
		long key = getBottomCell(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getCells(long key);

	/**
	 * The cells come back as a TableObjectStoreImpl whose item calls build wrappers by type
	 * through makeTableObject, so callers receive TableObject values.
	 */
	public TableObjectStore getCells()
	{
		long key = getCells(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native int getCellCount(long key);

	public int getCellCount()
	{
		return getCellCount(_key_);
	}

	private static native int getIndex(long key);

	public int getIndex()
	{
		return getIndex(_key_);
	}

	private static native long getColumnLeft(long key);

	/**
	 * Returns null when the native side gives 0. Each call makes a new wrapper, so compare columns
	 * with equals.
	 */
	public TableColumn getColumnLeft()
	{
		long key = getColumnLeft(_key_);
		if (key == 0L)
			return null;
		return new TableColumnImpl(key);
	}

	private static native long getColumnRight(long key);

	public TableColumn getColumnRight()
	{
		long key = getColumnRight(_key_);
		if (key == 0L)
			return null;
		return new TableColumnImpl(key);
	}

	private static native long getRulesLeft(long key);

	/**
	 * The left and right rule lists are separate stores, and each is null for key 0.
	 */
	public TableObjectStore getRulesLeft()
	{
		long key = getRulesLeft(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native long getRulesRight(long key);

	public TableObjectStore getRulesRight()
	{
		long key = getRulesRight(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}

	private static native long getRuleAbove(long key);

	public TableRule getRuleAbove()
	{
		long key = getRuleAbove(_key_);
		if (key == 0L)
			return null;
		return new TableRuleImpl(key);
	}

	private static native long getRuleBelow(long key);

	public TableRule getRuleBelow()
	{
		long key = getRuleBelow(_key_);
		if (key == 0L)
			return null;
		return new TableRuleImpl(key);
	}

	private static native boolean getFirst(long key);

	public boolean getFirst()
	{
		return getFirst(_key_);
	}

	private static native boolean getLast(long key);

	public boolean getLast()
	{
		return getLast(_key_);
	}

	private static native boolean getSuppressed(long key);

	public boolean getSuppressed()
	{
		return getSuppressed(_key_);
	}
}
