/*
 * Wraps a native named node map identified by a long key and forwards each DOM NamedNodeMap call
 * to a static native method with that key. Returned node keys go to NodeImpl.makeNode rather than
 * to a fixed wrapper class, and a zero key is returned as null. Equality and hashing depend only
 * on the key. When the wrapper is collected, finalize passes the key to dispose.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.AOMObject;

import org.w3c.dom.DOMException;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NamedNodeMapImpl implements NamedNodeMap, AOMObject {
	protected long _key_;

	public NamedNodeMapImpl(long key) {
		_key_ = key;
	}

	public long getKey() {
		return _key_;
	}

	private static native void dispose(long key);

	public void finalize() throws Throwable {
		try {
			// dispose runs first, and super.finalize follows in finally even if dispose throws.
			dispose(_key_);
		} finally {
			super.finalize();
		}
	}

	public boolean equals(Object obj) {
		// Equality compares native keys only, so two wrappers created for the same map are equal.
		if (!(obj instanceof NamedNodeMapImpl)) return false;
		NamedNodeMapImpl other = (NamedNodeMapImpl) obj;
		return (_key_ == other.getKey());
	}

	public int hashCode() {
		// The key is truncated to its low 32 bits. For example, keys 0x100000007 and 0x7 both hash
		// to 7, which is still consistent with equals.
		return (int) _key_;
	}

	private static native long getNamedItem(long key, String name);

	public Node getNamedItem(String name) {
		long ret = getNamedItem(_key_, name);
		if (ret == 0L)
			return null;
		// The node wrapper is built by NodeImpl.makeNode from the returned key, so this class
		// never names a concrete node type.
		return NodeImpl.makeNode(ret);
	}

	private static native long setNamedItem(long key, long arg) throws DOMException;

	public Node setNamedItem(Node arg) throws DOMException {
		// arg must be a NodeImpl, or the cast throws ClassCastException. A null arg throws
		// NullPointerException at getKey before any native call.
		long ret = setNamedItem(_key_, ((NodeImpl) arg).getKey());
		if (ret == 0L)
			return null;
		return NodeImpl.makeNode(ret);
	}

	private static native long removeNamedItem(long key, String name) throws DOMException;

	public Node removeNamedItem(String name) throws DOMException {
		// Removal is by name. A zero key returned by native code is reported as null, and any
		// DOMException propagates from the native call.
		long ret = removeNamedItem(_key_, name);
		if (ret == 0L)
			return null;
		return NodeImpl.makeNode(ret);
	}

	private static native long item(long key, int index);

	public Node item(int index) {
		// The index is passed to native code unchecked; only a zero result is turned into null
		// here.
		long ret = item(_key_, index);
		if (ret == 0L)
			return null;
		return NodeImpl.makeNode(ret);
	}

	private static native int getLength(long key);

	public int getLength() {
		return getLength(_key_);
	}

	private static native long getNamedItemNS(long key, String namespaceURI, String localName);

	public Node getNamedItemNS(String namespaceURI, String localName) {
		long ret = getNamedItemNS(_key_, namespaceURI, localName);
		if (ret == 0L)
			return null;
		return NodeImpl.makeNode(ret);
	}

	private static native long setNamedItemNS(long key, long arg) throws DOMException;

	public Node setNamedItemNS(Node arg) throws DOMException {
		// The namespace-aware setter unwraps arg exactly as setNamedItem does, with the same
		// NodeImpl and non-null preconditions.
		long ret = setNamedItemNS(_key_, ((NodeImpl) arg).getKey());
		if (ret == 0L)
			return null;
		return NodeImpl.makeNode(ret);
	}

	private static native long removeNamedItemNS(long key, String namespaceURI, String localName) throws DOMException;

	public Node removeNamedItemNS(String namespaceURI, String localName) throws DOMException {
		// This works like removeNamedItem, but the entry is identified by namespace URI and local
		// name.
		long ret = removeNamedItemNS(_key_, namespaceURI, localName);
		if (ret == 0L)
			return null;
		return NodeImpl.makeNode(ret);
	}

	private static native short getObjectType(long key);

	public short getObjectType() {
		// The object type code comes from native code as is.
		return getObjectType(_key_);
	}

}
