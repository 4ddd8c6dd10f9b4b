/*
 * Declares a DOM Event subtype initialized with type, bubble and cancel flags.
 */
package com.fenvovan.epic.ui;

import org.w3c.dom.events.Event;

public abstract interface MenuEvent extends Event
{
  public abstract void initMenuEvent(String typeArg, boolean canBubbleArg, boolean cancelableArg);
}
