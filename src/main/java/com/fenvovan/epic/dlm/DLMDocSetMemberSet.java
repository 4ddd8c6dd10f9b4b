/*
 * Doc-set member that refers to another doc set, set either by key or by object.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMDocSetMemberSet extends DLMDocSetMember {
	public abstract DLMKey getDocSetKey();

	public abstract void setDocSetKey(DLMKey key);

	public abstract void setDocSet(DLMDocSet docSet);
}
