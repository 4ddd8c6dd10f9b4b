/*
 * Declares an event interface that extends the DOM Event with a related window, a target URI and
 * encoding, an integer detail and a related document, all read through getters and filled in
 * through one of two init methods.
 */
package com.fenvovan.epic;

import com.fenvovan.epic.ui.Window;

import org.w3c.dom.Document;
import org.w3c.dom.events.Event;

/**
  * An ADocumentEvent is dispatched to listeners when a event occurs
  * in the Fenvovan Editor application that is associated with a
  * Window.
  *
  */

public interface ADocumentEvent extends Event {

	public Window getRelatedWindow();

	public String getTargetURI();

     	public String getTargetEncoding();

	public int getDetail();

        public Document getRelatedDocument();

        /**
         * Sets every field in one call, including the related document; the seven-argument
         * overload below is the same but takes no document.
         */
        public void initADocumentEvent(String typeArg,
				       boolean canBubbleArg,
				       boolean cancelableArg,
				       Window view,
				       String TargetURI,
				       String TargetEncoding,
				       int detail,
                                       Document relatedDocument);

	public void initADocumentEvent(String typeArg,
                                       boolean canBubbleArg,
                                       boolean cancelableArg,
                                       Window view,
                                       String TargetURI,
                                       String TargetEncoding,
                                       int detail);
}
