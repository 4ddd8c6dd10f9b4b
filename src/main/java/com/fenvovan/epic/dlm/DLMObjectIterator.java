/*
 * Forward iterator over DLM objects with a page-end flag and a count; only nextObject declares
 * DLMException.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMObjectIterator {
	public abstract boolean hasNext();

	public abstract boolean isEndOfPage();

	public abstract int getObjectCount();

	public abstract DLMObject nextObject() throws DLMException;
}
