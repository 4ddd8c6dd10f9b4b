/*
 * Indexed list of DLM objects with only a length and an item accessor.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMObjectList {
	public abstract int getLength();

	public abstract DLMObject item(int index);
}
