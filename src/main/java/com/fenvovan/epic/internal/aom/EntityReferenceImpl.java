/*
 * Wraps a native entity-reference node, adding nothing beyond NodeImpl.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.EntityReference;

public class EntityReferenceImpl extends NodeImpl implements EntityReference {

	public EntityReferenceImpl(long key) {
		super(key);
	}

}
