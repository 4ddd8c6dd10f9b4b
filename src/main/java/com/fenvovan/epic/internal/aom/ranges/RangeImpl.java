package com.fenvovan.epic.internal.aom.ranges;

/**
 * Java wrapper for a native AOM range handle, implementing the DOM Level 2 Range interface. Every
 * public method forwards _key_ to a static native method of the same name. Failures arrive as
 * DOMException, RangeException or AOMException thrown from the native side.
 */
public class RangeImpl
implements  org.w3c.dom.ranges.Range,
            com.fenvovan.epic.AOMObject,
            com.fenvovan.epic.ARange {

  /**
   * finalize releases key, so this wrapper takes over responsibility for that native handle once
   * it is constructed.
   */
  public RangeImpl( long key ) {
    _key_ = key;
  }

  /**
   *  Returns the handle of the native AOM object.
   */
  public long getKey() { return _key_; }

  private static native void dispose(long key);

  /**
   *  Releases the native object.
   */
  public void finalize() throws Throwable {
    // dispose sits in the try block so that super.finalize still runs if releasing the native
    // range throws.
    try {
      dispose( _key_ );
    } finally {
      super.finalize();
    }
  }

  /**
   *  Compares objects by their native handles.
   */
  public boolean equals(Object obj) {
    // Two wrappers are equal only when both are RangeImpl and hold the same handle. The boundaries
    // of the ranges are never compared, so two distinct handles over the same boundaries are
    // unequal.
    return (obj instanceof RangeImpl) && (_key_ == ((RangeImpl)obj).getKey());
  }

  /**
   *  Returns a hash code derived from the native handle.
   */
  public int hashCode() {
    // Keeps the low 32 bits of the handle, which stays consistent with equals. Equal handles
    // always hash equally, while 0x200000010 and 0x10 both hash to 16.
    return (int)_key_;
  }

  private static native long getStartContainer(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that returns the node representing the start of a range.
   */
  public org.w3c.dom.Node getStartContainer() throws org.w3c.dom.DOMException {
    long returnKey = getStartContainer( _key_ );
    if ( returnKey == 0 ) return null;
    // Node results go through NodeImpl.makeNode, whereas fragment, range and name-list results
    // below are built with a constructor. A zero handle becomes null.
    return com.fenvovan.epic.internal.aom.NodeImpl.makeNode( returnKey );
  }

  private static native int getStartOffset(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that returns the start offset of a range.
   */
  public int getStartOffset() throws org.w3c.dom.DOMException { return getStartOffset( _key_ ); }

  private static native long getEndContainer(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that returns the node representing the end of a range.
   */
  public org.w3c.dom.Node getEndContainer() throws org.w3c.dom.DOMException {
    long returnKey = getEndContainer( _key_ );
    if ( returnKey == 0 ) return null;
    return com.fenvovan.epic.internal.aom.NodeImpl.makeNode( returnKey );
  }

  private static native int getEndOffset(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that returns the end offset of a range.
   */
  public int getEndOffset() throws org.w3c.dom.DOMException { return getEndOffset( _key_ ); }

  private static native boolean getCollapsed(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that indicates whether or not a range is collapsed.
   */
  public boolean getCollapsed() throws org.w3c.dom.DOMException { return getCollapsed( _key_ ); }

  private static native long getCommonAncestorContainer(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that returns the deepest (furthest down the hierarchy)
   *  Node container that is an ancestor of both boundary-points of the Range.
   */
  public org.w3c.dom.Node getCommonAncestorContainer() throws org.w3c.dom.DOMException {
    long returnKey = getCommonAncestorContainer( _key_ );
    if ( returnKey == 0 ) return null;
    return com.fenvovan.epic.internal.aom.NodeImpl.makeNode( returnKey );
  }

  private static native void setStart(long key, long refNode, int offset) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  Method that sets the attributes that describe the start of a Range.
   *  @param cont container node of reference node
   *  @param offset offset within cont
   */
  public void setStart(org.w3c.dom.Node cont, int offset) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    // cont must be a NodeImpl. Any other Node implementation throws ClassCastException, and null
    // throws NullPointerException in Java before the native side can raise a DOM or range
    // exception. This holds for every node parameter in this class.
    setStart( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)cont).getKey(), offset );
  }

  private static native void setEnd(long key, long refNode, int offset) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  Method that sets the end of a Range.
   *  @param cont container node of reference node
   *  @param offset offset within cont
   */
  public void setEnd(org.w3c.dom.Node cont, int offset) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    setEnd( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)cont).getKey(), offset );
  }

  private static native void setStartBefore(long key, long st_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  DOM method that sets the start of a range to be before a node.
   */
  public void setStartBefore(org.w3c.dom.Node st_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    setStartBefore( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)st_node).getKey() );
  }

  private static native void setStartAfter(long key, long st_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  DOM method that sets the start of a range to be after a node.
   */
  public void setStartAfter(org.w3c.dom.Node st_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    setStartAfter( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)st_node).getKey() );
  }

  private static native void setEndBefore(long key, long end_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  DOM method that sets the end of a range to be before a node
   */
  public void setEndBefore(org.w3c.dom.Node end_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    setEndBefore( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)end_node).getKey() );
  }

  private static native void setEndAfter(long key, long end_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  DOM method that sets the end of a range to be after a node.
   */
  public void setEndAfter(org.w3c.dom.Node end_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    setEndAfter( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)end_node).getKey() );
  }

  private static native void collapse(long key, boolean to_start) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that collapses a range onto one of its boundary-points.
   */
  public void collapse(boolean to_start) throws org.w3c.dom.DOMException { collapse( _key_, to_start ); }

  private static native void selectNode(long key, long ref_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  DOM method that sets a range to contain a node and its contents.
   */
  public void selectNode(org.w3c.dom.Node ref_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    selectNode( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)ref_node).getKey() );
  }

  private static native void selectNodeContents(long key, long ref_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException;

  /**
   *  DOM method that sets a range to contain the contents of the specified node.
   */
  public void selectNodeContents(org.w3c.dom.Node ref_node) throws org.w3c.dom.ranges.RangeException, org.w3c.dom.DOMException {
    selectNodeContents( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)ref_node).getKey() );
  }

  private static native short compareBoundaryPoints(long key, short how, long source_range) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that compares the boundary-points of two ranges in a document.
   */
  public short compareBoundaryPoints(short how, org.w3c.dom.ranges.Range source_range) throws org.w3c.dom.DOMException {
    // source_range must itself be a RangeImpl, or the cast throws ClassCastException. how is
    // passed through without any check here.
    return compareBoundaryPoints( _key_, how, ((com.fenvovan.epic.internal.aom.ranges.RangeImpl)source_range).getKey() );
  }

  private static native void deleteContents(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that removes the contents of a range.
   */
  public void deleteContents() throws org.w3c.dom.DOMException { deleteContents( _key_ ); }

  private static native long extractContents(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that removes the contents of a range from the containing
   *  document or document fragment, returning them as a fragment.
   */
  public org.w3c.dom.DocumentFragment extractContents() throws org.w3c.dom.DOMException {
    long returnKey = extractContents( _key_ );
    if ( returnKey == 0 ) return null;
    // Zero means no fragment and returns null. Otherwise a new wrapper takes the returned handle
    // and releases it when collected.
    return new com.fenvovan.epic.internal.aom.DocumentFragmentImpl( returnKey );
  }

  private static native long cloneContents(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that clones the contents of a range.
   */
  public org.w3c.dom.DocumentFragment cloneContents() throws org.w3c.dom.DOMException {
    long returnKey = cloneContents( _key_ );
    if ( returnKey == 0 ) return null;
    return new com.fenvovan.epic.internal.aom.DocumentFragmentImpl( returnKey );
  }

  private static native void insertNode(long key, long new_node) throws org.w3c.dom.DOMException, org.w3c.dom.ranges.RangeException;

  /**
   *  DOM method that inserts a node into a range.
   */
  public void insertNode(org.w3c.dom.Node new_node) throws org.w3c.dom.DOMException, org.w3c.dom.ranges.RangeException {
    insertNode( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)new_node).getKey() );
  }

  private static native void surroundContents(long key, long new_parent) throws org.w3c.dom.DOMException, org.w3c.dom.ranges.RangeException;

  /**
   *  DOM method that surrounds the contents of a range with a node.
   */
  public void surroundContents(org.w3c.dom.Node new_parent) throws org.w3c.dom.DOMException, org.w3c.dom.ranges.RangeException {
    surroundContents( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)new_parent).getKey() );
  }

  private static native long cloneRange(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that clones a range.
   */
  public org.w3c.dom.ranges.Range cloneRange() throws org.w3c.dom.DOMException {
    long returnKey = cloneRange( _key_ );
    if ( returnKey == 0 ) return null;
    // The clone is a new RangeImpl holding the returned handle, which that wrapper's own finalize
    // releases. A zero handle yields null.
    return new com.fenvovan.epic.internal.aom.ranges.RangeImpl( returnKey );
  }

  private static native String toString(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that returns the range's contents as a string.
   */
  public String toString() throws org.w3c.dom.DOMException { return toString( _key_ ); }

  private static native void detach(long key) throws org.w3c.dom.DOMException;

  /**
   *  DOM method that detaches a range from the document tree.
   */
  public void detach() throws org.w3c.dom.DOMException { detach( _key_ ); }

  private static native short getObjectType(long key);

  /**
   *  Returns an object's class.
   */
  public short getObjectType() { return getObjectType( _key_ ); }

  private static native String getStartOID(long key) throws org.w3c.dom.DOMException;

  /**
   *  Returns a string containing the object ID of the node where the range begins.
   */
  public String getStartOID() throws org.w3c.dom.DOMException { return getStartOID( _key_ ); }

  private static native String getStartPos(long key) throws org.w3c.dom.DOMException;

  /**
   *  Returns a string that identifies the start position of the range.
   */
  public String getStartPos() throws org.w3c.dom.DOMException { return getStartPos( _key_ ); }

  private static native String getEndOID(long key) throws org.w3c.dom.DOMException;

  /**
   *  Returns a string containing the object ID of the node where the range ends.
   */
  public String getEndOID() throws org.w3c.dom.DOMException { return getEndOID( _key_ ); }

  private static native String getEndPos(long key) throws org.w3c.dom.DOMException;

  /**
   *  Returns a string that identifies the end position of the range.
   */
  public String getEndPos() throws org.w3c.dom.DOMException { return getEndPos( _key_ ); }

  private static native void insertParsedString(long key, String markup) throws com.fenvovan.epic.AOMException;

  /**
   *  Parses a markup string and inserts it into the document.
   */
  public void insertParsedString(String markup) throws com.fenvovan.epic.AOMException {
    insertParsedString( _key_, markup );
  }

  private static native String toMarkupString(long key) throws org.w3c.dom.DOMException;

  /**
   *  Returns a string containing the markup that corresponds to the contents.
   */
  public String toMarkupString() throws org.w3c.dom.DOMException { return toMarkupString( _key_ ); }

  private static native long getAllowedInsertElements(long key);

  /**
   *  Returns a list of elements that are valid to insert in the range.
   */
  public org.w3c.dom.NameList getAllowedInsertElements() {
    long returnKey = getAllowedInsertElements( _key_ );
    // A zero handle gives null, so callers must handle null as well as an empty list.
    if ( returnKey == 0 ) return null;
    return new com.fenvovan.epic.internal.aom.NameListImpl( returnKey );
  }

  private static native long getAllowedSurroundElements(long key);

  /**
   *  Returns a list of elements that are valid for use as parent elements
   *  when the range is surrounded.
   */
  public org.w3c.dom.NameList getAllowedSurroundElements() {
    long returnKey = getAllowedSurroundElements( _key_ );
    if ( returnKey == 0 ) return null;
    return new com.fenvovan.epic.internal.aom.NameListImpl( returnKey );
  }

  private static native String getContextString(long key);

  /**
   *  Returns a string describing the connection between the start and end
   *  containers/offsets of this range.
   */
  public String getContextString() { return getContextString( _key_ ); }

  private static native long insertNodeWithFixup(long key, long new_node) throws org.w3c.dom.DOMException, org.w3c.dom.ranges.RangeException;

  /**
   *  AOM method that inserts a node into a range and fixes up the tree if possible.
   */
  public org.w3c.dom.ranges.Range insertNodeWithFixup(org.w3c.dom.Node new_node) throws org.w3c.dom.DOMException, org.w3c.dom.ranges.RangeException {
    long returnKey = insertNodeWithFixup( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)new_node).getKey() );
    if ( returnKey == 0 ) return null;
    // Returns a new range over the returned handle, separate from this wrapper. Zero yields null,
    // so callers must check the result before use.
    return new com.fenvovan.epic.internal.aom.ranges.RangeImpl( returnKey );
  }

  private static native short canInsertNode(long key, long new_node);

  /**
   *  AOM method that tests whether a node could be inserted into a range
   *  without changes to the tree.
   */
  public short canInsertNode(org.w3c.dom.Node new_node) {
    // The short result from the native side is returned unchanged. No checked exception is
    // declared; only the cast can fail, with ClassCastException or NullPointerException as for the
    // other node parameters.
    return canInsertNode( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)new_node).getKey() );
  }

  private static native short canInsertNodeWithFixup(long key, long new_node);

  /**
   *  AOM method that tests whether a node could be inserted into a range
   *  with modifications to the tree.
   */
  public short canInsertNodeWithFixup(org.w3c.dom.Node new_node) {
    return canInsertNodeWithFixup( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)new_node).getKey() );
  }

  private static native String toMarkupStringEx(long key, int format_flags) throws org.w3c.dom.DOMException;

  /**
   *  AOM method that returns a string containing the markup that
   *  corresponds to the contents, using the given format flags.
   */
  public String toMarkupStringEx(int format_flags) throws org.w3c.dom.DOMException { return toMarkupStringEx( _key_, format_flags ); }

  /**
   *  AOM method that returns a string containing the markup that
   *  corresponds to the contents, with no format flags set.
   */
  public String toMarkupStringEx() throws org.w3c.dom.DOMException {
        return toMarkupStringEx( 0 );
  }

  /**
   * The handle is the wrapper's entire state. Changing it after construction changes equality, the
   * hash code and which handle finalize releases.
   */
  protected long _key_;
}
