/*
 * A resizable list of strings, read and written by zero-based position or grown by appending.
 */
package com.fenvovan.epic;

public interface StringList
{
    public int getLength();

    public void setLength( int length );

    public String item( int position );

    public void setItem( int position, String value );

    public void append( String value );
}
