/*
 * Indexed list of validation errors, together with a doc set and int flags.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMValidationReport {
	public abstract int getLength();

	public abstract DLMValidationError item(int i);

	public abstract DLMDocSet getDocSet();

	public abstract int getFlags();
}
