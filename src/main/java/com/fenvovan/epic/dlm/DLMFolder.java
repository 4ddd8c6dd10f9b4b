/*
 * Folder object whose contents can be listed, optionally with flags and a doc-set context, and
 * changed by adding, moving or removing primary objects.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMFolder extends DLMPrimaryObject {
	public abstract DLMObjectIterator getContents(int flags,
			DLMDocSet context) throws DLMException;

	public abstract DLMObjectIterator getContents(int flags)
			throws DLMException;

	public abstract DLMObjectIterator getContents() throws DLMException;

	public abstract void addToContents(DLMPrimaryObject obj)
			throws DLMException;

	/**
	 * The folder the child is moved out of is passed explicitly.
	 */
	public abstract void moveToContents(DLMPrimaryObject child,
			DLMFolder source) throws DLMException;

	public abstract void removeFromContents(DLMPrimaryObject child)
			throws DLMException;
}
