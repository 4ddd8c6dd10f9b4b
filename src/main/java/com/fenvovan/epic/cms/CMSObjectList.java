/*
 * Indexed list of CMSObject, as returned by getAllReferences; only item access can throw
 * CMSException.
 */
package com.fenvovan.epic.cms;

public interface CMSObjectList
{
   public int getLength( );

   public CMSObject item( int index ) throws CMSException;

}
