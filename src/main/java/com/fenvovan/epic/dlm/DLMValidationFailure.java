/*
 * Ties the ID of a failed validation test to a link and its DOM element.
 */
package com.fenvovan.epic.dlm;

import org.w3c.dom.Element;

public abstract interface DLMValidationFailure {
	public abstract String getTestId();

	public abstract DLMLink getLink();

	public abstract Element getLinkNode();
}
