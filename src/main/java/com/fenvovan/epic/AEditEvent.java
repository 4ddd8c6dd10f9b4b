package com.fenvovan.epic;

import org.w3c.dom.events.Event;
import org.w3c.dom.ranges.Range;

/**
  * An AEditEvent is dispatched to listeners when an edit event occurs
  * in the Fenvovan Editor application.
  *
  */
public interface AEditEvent extends Event {

	public Range getRelatedRange();

	public int getDetail();

	public String getBufferName();

        public void initAEditEvent(String typeArg,
				   boolean canBubbleArg,
				   boolean cancelableArg,
				   Range range,
				   int detail,
                                   String bufferName);

	/**
	 * This is the shorter init without bufferName. The five shared arguments mean the same as in
	 * the six-argument form.
	 */
	public void initAEditEvent(String typeArg,
                                   boolean canBubbleArg,
                                   boolean cancelableArg,
                                   Range range,
                                   int detail);
}
