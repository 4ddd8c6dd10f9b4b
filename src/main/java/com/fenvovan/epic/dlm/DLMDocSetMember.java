/*
 * Base for doc-set members, each reporting a short type code.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMDocSetMember extends DLMObject {
	public static final short DOCUMENT_MEMBER = 1;
	public static final short SET_MEMBER = 2;

	public abstract short getMemberType();
}
