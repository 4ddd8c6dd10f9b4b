/*
 * Wraps a native collection of table objects. It offers adding, deleting and membership tests by
 * key, indexed access, length, and a multicell filter that yields another store. item turns each
 * native key into a typed wrapper through makeTableObject.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.table.TableObject;
import com.fenvovan.epic.table.TableObjectStore;

public class TableObjectStoreImpl extends TableObjectImpl
	implements TableObjectStore
{
		
	public TableObjectStoreImpl(long key)
	{
		super(key);
	}
	
	private static native void addObject(long key, long key1);

	/**
	 * obj must be a non-null TableObjectImpl. The same cast applies in deleteObject and
	 * findObject.
	 */
	public void addObject(TableObject obj)
	{
		addObject(_key_, ((TableObjectImpl)obj).getKey());
	}
	
	private static native void deleteObject(long key, long key1);

	public void deleteObject(TableObject obj)
	{
		deleteObject(_key_, ((TableObjectImpl)obj).getKey());
	}

	private static native boolean findObject(long key, long key1);

	public boolean findObject(TableObject obj)
	{
		return findObject(_key_, ((TableObjectImpl)obj).getKey());
	}

	private static native long item(long key, int which);

	/**
	 * Key 0 gives null. Otherwise makeTableObject picks the wrapper type, which can still be null
	 * for a type its switch does not list.
	 */
	public TableObject item(int which)
	{
		long key = item(_key_, which);
		if (key == 0L)
			return null;
		return TableObjectImpl.makeTableObject(key);
	}

	private static native int getLength(long key);

	public int getLength()
	{
		return getLength(_key_);
	}

	private static native long multicellFilter(long key);

	public TableObjectStore multicellFilter()
	{
		long key = multicellFilter(_key_);
		if (key == 0L)
			return null;
		return new TableObjectStoreImpl(key);
	}
}
