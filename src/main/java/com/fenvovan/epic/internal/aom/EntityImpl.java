/*
 * Reads an entity node's public and system identifiers, notation name and encoding data from
 * native code. Each getter passes the key inherited from NodeImpl to a static native method and
 * returns the resulting string unchanged.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.Entity;

public class EntityImpl extends NodeImpl implements Entity {

	public EntityImpl(long key) {
		super(key);
	}

	private static native String getPublicId(long key);

	public String getPublicId() {
		return getPublicId(_key_);
	}

	private static native String getSystemId(long key);

	public String getSystemId() {
		return getSystemId(_key_);
	}

	private static native String getNotationName(long key);

	public String getNotationName() {
		return getNotationName(_key_);
	}

	/**
	 * The three encoding and version getters follow the same forwarding pattern as the identifier
	 * getters above.
	 */
	private static native String getInputEncoding(long key);
	public String getInputEncoding() {
		return getInputEncoding(_key_);
	}

	private static native String getXmlEncoding(long key);
	public String getXmlEncoding() {
		return getXmlEncoding(_key_);
	}

	private static native String getXmlVersion(long key);
	public String getXmlVersion() {
		return getXmlVersion(_key_);
	}

}
