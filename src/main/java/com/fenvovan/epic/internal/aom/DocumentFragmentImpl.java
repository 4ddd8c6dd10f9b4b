/*
 * Wraps a native document fragment by key and adds only a constructor. All node behaviour is
 * inherited from NodeImpl.
 */
package com.fenvovan.epic.internal.aom;

public class
DocumentFragmentImpl
    extends NodeImpl
    implements org.w3c.dom.DocumentFragment
{
    //------------------------------------------------------------------------
    // DocumentFragmentImpl : public constructors
    //------------------------------------------------------------------------
    
    public DocumentFragmentImpl( long key )
    {
        super( key );
        
    }

  
}
