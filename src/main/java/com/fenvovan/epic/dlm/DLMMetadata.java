/*
 * Name, value and locale for a DLM object; each setter declares DLMException and no getter does.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMMetadata extends DLMObject {
	public abstract String getName();

	public abstract void setName(String name)
			throws DLMException;

	public abstract String getValue();

	public abstract void setValue(String value)
			throws DLMException;

	public abstract String getLocale();

	public abstract void setLocale(String locale)
			throws DLMException;
}
