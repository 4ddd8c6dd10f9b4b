/*
 * Declares a DOM Event subtype initialized with type, bubble and cancel flags.
 */
package com.fenvovan.epic.ui;

import org.w3c.dom.events.Event;

public abstract interface WindowEvent extends Event
{
  public abstract void initWindowEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg);
}
