/*
 * Extends the rectangle wrapper with a lookup of the spanning cell, returned as a new
 * TableCellImpl, or null when the native key is 0.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableMulticell;

public class TableMulticellImpl extends TableRectangleImpl
	implements TableMulticell
{
	public TableMulticellImpl(long key)
	{
		super(key);
	}

	private static native long getSpanningCell(long key);

	public TableCell getSpanningCell()
	{
		long key = getSpanningCell(_key_);
		if (key == 0L)
			return null;
		return new TableCellImpl(key);
	}
}
