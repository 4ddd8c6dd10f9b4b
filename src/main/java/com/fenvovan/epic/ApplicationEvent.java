/*
 * Event subtype that adds an integer detail, which initApplicationEvent sets along with the type
 * and flags.
 */
package com.fenvovan.epic;

import org.w3c.dom.events.Event;

public interface ApplicationEvent extends Event
{
    public int getDetail();

    public void initApplicationEvent( String typeArg, boolean canBubbleArg, 
                                      boolean cancelableArg, int detailArg );
}
