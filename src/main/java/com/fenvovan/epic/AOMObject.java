package com.fenvovan.epic;

/**
 * An object of the editor that the library reaches through a native key.
 */
public interface AOMObject
{
    public long getKey();

    public short getObjectType();
}
