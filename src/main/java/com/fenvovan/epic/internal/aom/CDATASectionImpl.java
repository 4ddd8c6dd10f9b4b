/*
 * Wraps a native CDATA section by key and adds only a constructor. All text and character handling
 * is inherited from TextImpl.
 */
package com.fenvovan.epic.internal.aom;

public class
CDATASectionImpl
    extends TextImpl
    implements org.w3c.dom.CDATASection
{
    //------------------------------------------------------------------------
    // CDATASectionImpl : public constructors
    //------------------------------------------------------------------------
    
    public CDATASectionImpl( long key )
    {
        super( key );
        
    }

  
}
