package com.fenvovan.epic;

/**
 * The event extensions: the domain of the event's target and the module that made the event.
 */
public interface AEvent
{
    public short getDomain();

    public short getModuleType();
}
