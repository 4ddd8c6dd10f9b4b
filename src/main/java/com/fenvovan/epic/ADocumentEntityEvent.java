package com.fenvovan.epic;

import com.fenvovan.epic.cms.CMSObject;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

/**
  * An ADocumentEntityEvent is dispatched to listeners when a event occurs
  * in the Fenvovan Editor application that is associated with a
  * CMSObject.
  *
  * ADocumentEntityEvents contain a CMSObject, that contains information
  * about the entity that the event is for, and a Document that is the
  * document the entity belongs to.
  *
  */

public interface ADocumentEntityEvent extends Event {

	public CMSObject getObject();

	public Document getRelatedDocument();

     	public Node getRelatedNode();

	public String getResult();

        public void setResult(String result);

	/**
	 * The first three arguments follow the DOM initEvent pattern. The last four correspond to
	 * getObject, getRelatedDocument, getRelatedNode and getResult.
	 */
	public void initADocumentEntityEvent(String typeArg,
					     boolean canBubbleArg,
					     boolean cancelableArg,
					     CMSObject object,
					     Document relatedDocument,
                          	             Node relatedNode,
					     String result);

}
