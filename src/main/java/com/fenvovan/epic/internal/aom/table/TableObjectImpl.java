/*
 * Base wrapper for every native table object. It holds the native key that subclasses pass to
 * their own native methods, releases that key on finalization, and supplies shared lookups (set,
 * grid, element, document), type queries, and attribute, colspec and spanspec edits, all forwarded
 * to private static native methods. makeTableObject turns a bare key into the subclass wrapper
 * that matches its native type tag, using a scratch wrapper only to read that tag. Equality and
 * hashing use the key, so separate wrappers of one native object compare equal.
 */
package com.fenvovan.epic.internal.aom.table;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.ElementImpl;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableGrid;
import com.fenvovan.epic.table.TableObject;
import com.fenvovan.epic.table.TableSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TableObjectImpl implements TableObject, AOMObject
{
        /**
         * This is the native handle that every subclass reads directly. The constructors here set
         * it, and no method here changes it.
         */
        protected long _key_;
        /**
         * When true, finalize skips dispose, so this wrapper can share a key that another wrapper
         * releases.
         */
        private boolean scratch;

        public TableObjectImpl(long key)
        {
                _key_ = key;
                scratch = false;
        }

        public TableObjectImpl(long key, boolean scratch)
        {
                _key_ = key;
                this.scratch = scratch;
        }

        public long getKey()
        {
                return _key_;
        }

        private static native void dispose(long key);

        /**
         * Each non-scratch wrapper disposes its key when it is collected. super.finalize sits in a
         * finally block so it still runs if dispose throws.
         */
        public void finalize() throws Throwable
        {
                try {
                        if (!scratch) {
                                dispose(_key_);
                        }
                } finally {
                        super.finalize();
                }
        }

	/**
	 * Key 0 returns null without any native call. Otherwise a scratch wrapper, which will not
	 * dispose the key, reads the type, and a new non-scratch wrapper of the matching subclass
	 * takes over the key. Any type not listed in the switch yields null.
	 */
	public static TableObject makeTableObject(long key)
	{
		TableObject res;

		if (key == 0L)
			return null;

		TableObjectImpl to = new TableObjectImpl(key, true);

		switch(to.getType())
		{
			case TABLE_SET:
				res = new TableSetImpl(key); break;
			case TABLE_GRID:
				res = new TableGridImpl(key); break;
			case TABLE_COLUMN:
				res = new TableColumnImpl(key); break;
			case TABLE_ROW:
				res = new TableRowImpl(key); break;
			case TABLE_CELL:
				res = new TableCellImpl(key); break;
			case TABLE_RULE:
				res = new TableRuleImpl(key); break;
			case TABLE_OBJECT_STORE:
				res = new TableObjectStoreImpl(key); break;
			case TABLE_TILEPLEX:
				res = new TableTilePlexImpl(key); break;
			default:
				res = null;
		}
		return res;
	}

	/**
	 * Only the keys are compared, so two wrappers built for the same native key are equal. null or
	 * any object that is not a TableObjectImpl fails instanceof and gives false.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof TableObjectImpl)) return false;
		TableObjectImpl tbl = (TableObjectImpl) obj;
		return _key_ == tbl.getKey();
	}

	/**
	 * Keeps the low 32 bits of the key. Equal keys therefore hash alike, as equals requires, but
	 * keys that differ only in their high 32 bits collide.
	 */
	public int hashCode()
	{
		return (int) _key_;
	}

	private static native long getSet(long key);

	public TableSet getSet()
	{
		long key = getSet(_key_);
		if (key == 0L)
			return null;
		return new TableSetImpl(key);
	}

	private static native long getGrid(long key);

	public TableGrid getGrid()
	{
		long key = getGrid(_key_);
		if (key == 0L)
			return null;
		return new TableGridImpl(key);
	}

	private static native int getToid(long key);
	
	public int getToid()
	{
		return getToid(_key_);
	}

	private static native short getType(long key);

	/**
	 * makeTableObject switches on this value. getObjectType is a separate native query.
	 */
	public short getType()
	{
		return getType(_key_);		
	}

	private static native String getAttribute(long key, String name) 
		throws TableException;

	/**
	 * The Java side does no checking. name and value are passed as given, and the native call may
	 * throw TableException.
	 */
	public String getAttribute(String name) throws TableException 
	{
		return getAttribute(_key_, name);
	}

	private static native void setAttribute(long key, String name, String value)
		throws TableException;
	
	public void setAttribute(String name, String value) throws TableException 
	{
		setAttribute(_key_, name, value);
	}

	private static native void deleteAttribute(long key, String name) 
		throws TableException;

	public void deleteAttribute(String name) throws TableException 
	{
		deleteAttribute(_key_, name);	
	}
	
	private static native void clearAttributes(long key) throws TableException;

	public void clearAttributes() throws TableException
	{
		clearAttributes(_key_);		
	}

	private static native long getElement(long key);

	public Element getElement()
	{
		long key = getElement(_key_);
		if (key == 0L)
			return null;
		return new ElementImpl(key);
	}

	private static native long getDocument(long key);

	public Document getDocument()
	{
		long key = getDocument(_key_);
		if (key == 0L)
			return null;
		return new DocumentImpl(key);
	}

	private static native String getTableModel(long key);

	public String getTableModel()
	{
		return getTableModel(_key_);
	}

	private static native boolean getModifiable(long key);

	public boolean getModifiable()
	{
		return getModifiable(_key_);
	}
	
	private static native void deletePrivateColspecs(long key) 
		throws TableException;

	public void deletePrivateColspecs() throws TableException
	{
		deletePrivateColspecs(_key_);
	}

	private static native void deleteSpanspecs(long key) 
		throws TableException;

	public void deleteSpanspecs() throws TableException
	{
		deleteSpanspecs(_key_);
	}

	private static native void renameColumns(long key, String prefix, 
		int firstNum, int stepNum) throws TableException;

	/**
	 * prefix, firstNum and stepNum go to the native call unchanged, with no range checks here.
	 */
	public void renameColumns(String prefix, int firstNum, int stepNum) 
		throws TableException
	{
		renameColumns(_key_, prefix, firstNum, stepNum);
	}

	private static native void minimizeAttributes(long key)
		throws TableException;

	public void minimizeAttributes() throws TableException
	{
		minimizeAttributes(_key_);
	}

	private static native void renameColspec(long key, short colsep, 
		String oldName, String newName) throws TableException;
		
	public void renameColspec(short colsep, String oldName, String newName) 
		throws TableException
	{
		renameColspec(_key_, colsep, oldName, newName);
	}
	
	private static native void renameSpanspec(long key, String oldName, 
		String newName);

	/**
	 * Unlike renameColspec, this method declares no TableException.
	 */
	public void renameSpanspec(String oldName, String newName)
	{
		renameSpanspec(_key_, oldName, newName);
	}
	
	private static native short getObjectType(long key);

	public short getObjectType()
	{
		return getObjectType(_key_);
	}
}
