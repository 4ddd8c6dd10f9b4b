/*
 * Common contract for keyed, named DLM objects: display name, parent folder set by key or by
 * object, a commitChanges call, repository folder paths, and modification and creation times as
 * longs.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.StringList;

public abstract interface DLMPrimaryObject extends DLMObject {
	public abstract DLMKey getKey();

	public abstract String getDisplayName();

	public abstract void setDisplayName(String name)
			throws DLMException;

	public abstract DLMKey getParentFolderKey() throws DLMException;

	public abstract void setParentFolderKey(DLMKey key)
			throws DLMException;

	public abstract void setParentFolder(DLMFolder folder)
			throws DLMException;

	public abstract void commitChanges() throws DLMException;

	public abstract StringList getRepositoryFolderPaths()
			throws DLMException;

	public abstract long getLastModified() throws DLMException;

	public abstract long getCreateDate() throws DLMException;
}
