/*
 * Wraps a native table cell, identified by the long key inherited from TableObjectImpl, as a
 * TableCell. Each public method forwards that key to a private static native method of the same
 * name. Methods that return an object turn a returned key of 0 into null; any other key goes into
 * a new wrapper of the matching type (rule, column, row, cell, multicell, range, rectangle or
 * element). Methods that take another TableCell cast it to TableCellImpl to read its key.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.internal.aom.ElementImpl;
import com.fenvovan.epic.internal.aom.ranges.RangeImpl;
import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableColumn;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableMulticell;
import com.fenvovan.epic.table.TableRectangle;
import com.fenvovan.epic.table.TableRow;
import com.fenvovan.epic.table.TableRule;

import org.w3c.dom.Element;
import org.w3c.dom.ranges.Range;

public class TableCellImpl extends TableObjectImpl
	implements TableCell
{
	public TableCellImpl(long key)
	{
		super(key);
	}

	private static native long getRuleAbove(long key);

	/**
	 * A native result of 0 means there is no such rule, so the caller gets null rather than a
	 * wrapper around key 0. The same convention holds for the right, below and left rules.
	 */
	public TableRule getRuleAbove()
	{
		long key = getRuleAbove(_key_);
		if (key == 0L)
			return null;
		return new TableRuleImpl(key);
	}

	private static native long getRuleRight(long key);

	public TableRule getRuleRight()
	{
		long key = getRuleRight(_key_);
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

	private static native long getRuleLeft(long key);

	public TableRule getRuleLeft()
	{
		long key = getRuleLeft(_key_);
		if (key == 0L)
			return null;
		return new TableRuleImpl(key);
	}

	private static native long getColumn(long key);

	/**
	 * Each call builds a new wrapper, so two results for the same column must be compared with
	 * equals, which compares keys, not with ==.
	 */
	public TableColumn getColumn()
	{
		long key = getColumn(_key_);
		if (key == 0L)
			return null;
		return new TableColumnImpl(key);
	}

	private static native long getRow(long key);

	public TableRow getRow()
	{
		long key = getRow(_key_);
		if (key == 0L)
			return null;
		return new TableRowImpl(key);
	}
	
	private static native boolean inSameColumn(long key, long key1);

	/**
	 * The argument must be a TableCellImpl. Any other TableCell implementation throws
	 * ClassCastException, and null throws NullPointerException, before the native call is made.
	 * inSameRow, isAdjacent, span and rectangle share this precondition.
	 */
	public boolean inSameColumn(TableCell cell)
	{
		return inSameColumn(_key_, ((TableCellImpl)cell).getKey());
	}

	private static native boolean inSameRow(long key, long key1);

	public boolean inSameRow(TableCell cell)
	{
		return inSameRow(_key_, ((TableCellImpl)cell).getKey());
	}

	private static native boolean isAdjacent(long key, long key1);

	public boolean isAdjacent(TableCell cell)
	{
		return isAdjacent(_key_, ((TableCellImpl)cell).getKey());
	}

	private static native long getMulticell(long key);

	/**
	 * Returns null when the native side reports key 0. Otherwise the result is a
	 * TableMulticellImpl, which is also a rectangle wrapper.
	 */
	public TableMulticell getMulticell()
	{
		long key = getMulticell(_key_);
		if (key == 0L)
			return null;
		return new TableMulticellImpl(key);	
	}

	private static native long getCellAbove(long key);

	/**
	 * Neighbour navigation returns null on key 0, so a loop that steps through cells with these
	 * four methods ends when it reaches null.
	 */
	public TableCell getCellAbove()
	{
		long key = getCellAbove(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getCellRight(long key);

	public TableCell getCellRight()
	{
		long key = getCellRight(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getCellBelow(long key);

	public TableCell getCellBelow()
	{
		long key = getCellBelow(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long getCellLeft(long key);

	public TableCell getCellLeft()
	{
		long key = getCellLeft(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}
	
	private static native long span(long key, long key1) 
		throws TableException;

	/**
	 * The native call may throw TableException. A returned key of 0 gives null rather than a
	 * multicell, so callers must handle both outcomes.
	 */
	public TableMulticell span(TableCell cell) throws TableException
	{
		long key = span(_key_, ((TableCellImpl)cell).getKey());
		if (key == 0L)
			return null;
		return new TableMulticellImpl(key);
	}

	private static native void unspan(long key) 
		throws TableException;

	/**
	 * Nothing is returned. Any failure comes back only as a TableException from the native call.
	 */
	public void unspan() throws TableException
	{
		unspan(_key_);
	}

	private static native long getContents(long key);


	/**
	 * The contents come back as a DOM Range backed by a RangeImpl around the native key, or null
	 * for key 0.
	 */
	public Range getContents()
	{
		long key = getContents(_key_);
		if (key == 0L)
			return null;
		return new RangeImpl(key);
	}
	
	private static native long rectangle(long key, long key1) 
		throws TableException;

	public TableRectangle rectangle(TableCell cell) throws TableException 
	{
		long key = rectangle(_key_, ((TableCellImpl)cell).getKey());
		if (key == 0L)
			return null;
		return new TableRectangleImpl(key);
	}

	private static native long findFontPI(long key, boolean create) 
		throws TableException;

	/**
	 * The create flag is passed through unchanged. The Java side returns null whenever the native
	 * key is 0, whatever the value of create.
	 */
	public Element findFontPI(boolean create) throws TableException
	{
		long key = findFontPI(_key_, create);
		if (key == 0L)
			return null;
		return new ElementImpl(key);
	}

	private static native void deleteFontPI(long key) 
		throws TableException;

	public void deleteFontPI() throws TableException
	{
		deleteFontPI(_key_);
	}

	private static native void instantiate(long key);

	public void instantiate()
	{
		instantiate(_key_);
	}

	private static native long nextGalleyCell(long key, boolean recognize);

	/**
	 * recognize is handed to the native side as given. A key of 0 ends the walk with null; any
	 * other key produces a fresh TableCellImpl.
	 */
	public TableCell nextGalleyCell(boolean recognize)
	{
		long key = nextGalleyCell(_key_, recognize);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native long previousGalleyCell(long key, boolean recognize);

	public TableCell previousGalleyCell(boolean recognize)
	{
		long key = previousGalleyCell(_key_, recognize);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}

	private static native boolean getOnTopMulticellEdge(long key);

	/**
	 * The four edge flags are asked of the native side on every call, and nothing is cached here.
	 */
	public boolean getOnTopMulticellEdge()
	{
		return getOnTopMulticellEdge(_key_);
	}

	private static native boolean getOnRightMulticellEdge(long key);

	public boolean getOnRightMulticellEdge()
	{
		return getOnRightMulticellEdge(_key_);
	}

	private static native boolean getOnBottomMulticellEdge(long key);

	public boolean getOnBottomMulticellEdge()
	{
		return getOnBottomMulticellEdge(_key_);
	}

	private static native boolean getOnLeftMulticellEdge(long key);

	public boolean getOnLeftMulticellEdge()
	{
		return getOnLeftMulticellEdge(_key_);
	}

	private static native boolean getSpanned(long key);

	/**
	 * getSpanned and getSpanning are separate native queries whose results are returned as is.
	 */
	public boolean getSpanned()
	{
		return getSpanned(_key_);
	}

	private static native boolean getSpanning(long key);

	public boolean getSpanning()
	{
		return getSpanning(_key_);
	}
}
