/*
 * Wraps a native comment node by key and adds only a constructor. All data editing is inherited
 * from CharacterDataImpl.
 */
package com.fenvovan.epic.internal.aom;

public class
CommentImpl
    extends CharacterDataImpl
    implements org.w3c.dom.Comment
{
    //------------------------------------------------------------------------
    // CommentImpl : public constructors
    //------------------------------------------------------------------------
    
    public CommentImpl( long key )
    {
        super( key );
        
    }

  
}
