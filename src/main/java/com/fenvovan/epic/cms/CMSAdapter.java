/*
 * Entry point to the content store: connect takes a user name, plain-text password and database
 * name and returns a CMSSession.
 */
package com.fenvovan.epic.cms;

import com.fenvovan.epic.AOMException;

import org.w3c.dom.events.Event;

public interface CMSAdapter
{
   public String getName( );

   public String getQualifiedName( );

   public int getAclId( );

   public boolean getValid( );

   public boolean hasFeature( String feature ) throws CMSException;

   public CMSSession connect( String userName, String plainTextPassword, String database ) throws CMSException;

   /**
    * Reports failure as AOMException, whereas createEvent on CMSObject and CMSSession throws
    * CMSException.
    */
   public Event createEvent( String causeType ) throws AOMException;

   public String getUserData( String key ) throws CMSException;

   public void setUserData( String key, String value ) throws CMSException;

   public void setOldUserData( String value );

}
