/*
 * DOM Event extended with the DLM object and the node it relates to.
 */
package com.fenvovan.epic.dlm;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public abstract interface DLMEvent extends Event {
	public abstract DLMObject getRelatedObject();

	public abstract Node getRelatedNode();
}
