/*
 * Name-keyed map holding numbers, strings or string lists, plus a modified flag that callers can
 * read and set. getDataType returns a short to compare with the TYPE_ codes.
 */
package com.fenvovan.epic;

public interface PropertyMap
{
    /**
     * TYPE_UNKNOWN is 0. The other three codes pair with the number, string-list and string
     * accessors.
     */
    public static final short TYPE_UNKNOWN = 0;
    public static final short TYPE_NUMBER = 1;
    public static final short TYPE_STRINGLIST = 2;
    public static final short TYPE_STRING = 3;
    public StringList getKeys();

    public boolean containsKey( String name );

    public short getDataType( String name );

    public int getNumber( String name );

    public String getString( String name );

    public StringList getStringList( String name );

    public void putNumber( String name, int value );

    public void putString( String name, String value );

    public void putStringList( String name, StringList value );

    public void remove( String name );

    public boolean getModified();

    public void setModified( boolean value );
}
