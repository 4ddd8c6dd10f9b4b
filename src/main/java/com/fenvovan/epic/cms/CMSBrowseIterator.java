/*
 * Cursor over CMSBrowseItem values, returned by CMSObject getChildren, getParents and getVersions
 * and by CMSSession.search; either step may throw CMSException.
 */
package com.fenvovan.epic.cms;

public interface CMSBrowseIterator
{
   public boolean hasNext( ) throws CMSException;

   public CMSBrowseItem getNext( ) throws CMSException;

}
