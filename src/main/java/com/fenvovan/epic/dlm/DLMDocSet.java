/*
 * Extends DLMPrimaryObject with membership: members are created from a short type code and then
 * added, optionally with a second member passed as before, or removed. Members can be listed, and
 * links can be iterated, optionally recursively.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMDocSet extends DLMPrimaryObject {
	public abstract DLMObjectList getMembers(int flags)
			throws DLMException;

	public abstract DLMObjectList getMembers() throws DLMException;

	/**
	 * type is a short, the same type as the DOCUMENT_MEMBER and SET_MEMBER codes of
	 * DLMDocSetMember.
	 */
	public abstract DLMDocSetMember createMember(short type)
			throws DLMException;

	public abstract void addMember(DLMDocSetMember m, DLMDocSetMember before)
			throws DLMException;

	public abstract void addMember(DLMDocSetMember m) throws DLMException;

	public abstract void removeMember(DLMDocSetMember m)
			throws DLMException;

	public abstract DLMObjectIterator getLinks(boolean recursive)
			throws DLMException;

	public abstract DLMObjectIterator getLinks() throws DLMException;

	public abstract int getReferenceCount(DLMLink link)
			throws DLMException;
}
