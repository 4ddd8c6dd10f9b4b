/*
 * One link's validation error: its key and name, an int error-flags value, and a list of messages.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.StringList;

public abstract interface DLMValidationError {
	public abstract DLMKey getLinkKey();

	public abstract int getErrorFlags();

	public abstract StringList getErrorMessages();

	public abstract String getLinkName();
}
