/*
 * Wraps a native name list identified by a long key and forwards each query to a static native
 * method with that key. When the wrapper is collected, finalize passes the key to the native
 * dispose.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.AOMObject;

import org.w3c.dom.NameList;

public class NameListImpl implements NameList, AOMObject {
	protected long _key_;

	public NameListImpl(long key) {
		_key_ = key;
	}

	public long getKey() {
		return _key_;
	}

	private static native void dispose(long key);

	public void finalize() throws Throwable {
		try {
			// super.finalize sits in the finally block, so it still runs if dispose throws.
			dispose(_key_);
		} finally {
			super.finalize();
		}
	}

	public boolean equals(Object obj) {
		// Two wrappers are equal exactly when their keys match, so separate wrappers around one
		// native list compare equal.
		if (!(obj instanceof NameListImpl)) return false;
		NameListImpl other = (NameListImpl) obj;
		return (_key_ == other.getKey());
	}

	public int hashCode() {
		// The hash uses the key's low 32 bits. For example, keys 0x100000005 and 0x5 both hash to
		// 5. Equal keys always give equal hashes, as equals requires.
		return (int) _key_;
	}

	private static native String getName(long key, int index);

	public String getName(int index) {
		// The index goes to native code unchecked.
		return getName(_key_, index);
	}

	private static native String getNamespaceURI(long key, int index);

	public String getNamespaceURI(int index) {
		return getNamespaceURI(_key_, index);
	}

	private static native int getLength(long key);

	public int getLength() {
		return getLength(_key_);
	}

	private static native boolean contains(long key, String nodeName);

	public boolean contains(String nodeName) {
		return contains(_key_, nodeName);
	}

	private static native boolean containsNS(long key, String namespace, String name);

	public boolean containsNS(String namespace, String name) {
		return containsNS(_key_, namespace, name);
	}

	private static native short getObjectType(long key);

	public short getObjectType() {
		return getObjectType(_key_);
	}

}
