/*
 * Outcome of a registration run: elapsed, client and total times as longs, a failed flag, and
 * delete, create and update counts for folders, links and targets. Errors come back as an array
 * and warnings as a StringList.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.StringList;

public abstract interface DLMRegistrationReport {
	public abstract long getElapsedTime();

	public abstract boolean getRegistrationFailed();

	public abstract int getFolderDeleteCount();

	public abstract int getFolderCreateCount();

	public abstract int getFolderUpdateCount();

	public abstract int getLinkDeleteCount();

	public abstract int getLinkCreateCount();

	public abstract int getLinkUpdateCount();

	public abstract int getTargetDeleteCount();

	public abstract int getTargetCreateCount();

	public abstract int getTargetUpdateCount();

	public abstract DLMRegistrationError[] getErrors();

	public abstract StringList getWarnings();

	public abstract long getClientTime();

	public abstract long getTotalTime();
}
