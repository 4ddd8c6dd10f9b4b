package com.fenvovan.epic.internal.aom.io;

/**
 * Thin Java wrapper around a native AOM handle. Each public method passes _key_ to a static native
 * method of the same name and wraps any handle it gets back.
 */
public class IOHostImpl
implements  com.fenvovan.epic.io.IOHost,
            com.fenvovan.epic.AOMObject {

  /**
   * finalize releases key, so this wrapper takes over responsibility for that native handle.
   */
  public IOHostImpl( long key ) {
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
    // super.finalize runs in the finally block so that it still runs if dispose throws.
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
    return (obj instanceof IOHostImpl) && (_key_ == ((IOHostImpl)obj).getKey());
  }

  /**
   *  Returns a hash code derived from the native handle.
   */
  public int hashCode() {
    // Keeps only the low 32 bits of the handle, so equal handles always hash equally, while
    // handles 0x100000005 and 0x5 both hash to 5.
    return (int)_key_;
  }

  private static native Object lookupIOObject( long key, String name, boolean obey_file_extension, boolean obey_slashes ) throws com.fenvovan.epic.AOMException;

  /**
   *  Looks up an object by its name.
   */
  public com.fenvovan.epic.io.IOObject lookupIOObject(String name, boolean obey_file_extension, boolean obey_slashes) throws com.fenvovan.epic.AOMException {
    // The native result is cast to IOObject. A null result passes through as null, and a result of
    // any other type throws ClassCastException.
    return (com.fenvovan.epic.io.IOObject) lookupIOObject( _key_, name, obey_file_extension, obey_slashes );
  }

  private static native long initForParse( long key, String initstring ) throws com.fenvovan.epic.AOMException;

  /**
   *  Initializes parsing, returning a property map or null.
   */
  public com.fenvovan.epic.PropertyMap initForParse(String initstring) throws com.fenvovan.epic.AOMException {
    long returnKey = initForParse( _key_, initstring );
    // A zero handle means no object and is returned as null rather than wrapped.
    if ( returnKey == 0 ) return null;
    return new com.fenvovan.epic.internal.aom.PropertyMapImpl( returnKey );
  }

  private static native long parseString( long key, String markup ) throws com.fenvovan.epic.AOMException;

  /**
   *  Parses a markup string, returning a document fragment.
   */
  public org.w3c.dom.DocumentFragment parseString(String markup) throws com.fenvovan.epic.AOMException {
    long returnKey = parseString( _key_, markup );
    if ( returnKey == 0 ) return null;
    return new com.fenvovan.epic.internal.aom.DocumentFragmentImpl( returnKey );
  }

  private static native long parseFile( long key, String filename ) throws com.fenvovan.epic.AOMException;

  /**
   *  Parses a file, returning a document fragment.
   */
  public org.w3c.dom.DocumentFragment parseFile(String filename) throws com.fenvovan.epic.AOMException {
    long returnKey = parseFile( _key_, filename );
    if ( returnKey == 0 ) return null;
    return new com.fenvovan.epic.internal.aom.DocumentFragmentImpl( returnKey );
  }

  private static native String emitMarkupString( long key, long start, long end, int format_flags ) throws com.fenvovan.epic.AOMException;

  /**
   *  Emits the markup between two nodes as a string.
   */
  public String emitMarkupString(org.w3c.dom.Node start, org.w3c.dom.Node end, int format_flags) throws com.fenvovan.epic.AOMException {
    // Both nodes must be NodeImpl instances. Another Node implementation throws
    // ClassCastException, and null throws NullPointerException before the native call.
    return emitMarkupString( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)start).getKey(), ((com.fenvovan.epic.internal.aom.NodeImpl)end).getKey(), format_flags );
  }

  private static native void emitMarkupFile( long key, long start, long end, int format_flags, String filename ) throws com.fenvovan.epic.AOMException;

  /**
   *  Emits the markup between two nodes to a file.
   */
  public void emitMarkupFile(org.w3c.dom.Node start, org.w3c.dom.Node end, int format_flags, String filename) throws com.fenvovan.epic.AOMException {
    emitMarkupFile( _key_, ((com.fenvovan.epic.internal.aom.NodeImpl)start).getKey(), ((com.fenvovan.epic.internal.aom.NodeImpl)end).getKey(), format_flags, filename );
  }

  private static native int modifyReferences( long key, long fragment, long mapping, int flags ) throws com.fenvovan.epic.AOMException;

  /**
   *  Modifies all references maintained by the source document fragment.
   */
  public int modifyReferences(org.w3c.dom.DocumentFragment fragment, com.fenvovan.epic.PropertyMap mapping, int flags) throws com.fenvovan.epic.AOMException {
    // The same rule applies here: fragment and mapping must be a DocumentFragmentImpl and a
    // PropertyMapImpl, and neither may be null.
    return modifyReferences( _key_, ((com.fenvovan.epic.internal.aom.DocumentFragmentImpl)fragment).getKey(), ((com.fenvovan.epic.internal.aom.PropertyMapImpl)mapping).getKey(), flags );
  }

  private static native void updateToXmlMetadata( long key, long fragment ) throws com.fenvovan.epic.AOMException;

  /**
   *  Updates the specified document fragment to XML metadata.
   */
  public void updateToXmlMetadata(org.w3c.dom.DocumentFragment fragment) throws com.fenvovan.epic.AOMException {
    updateToXmlMetadata( _key_, ((com.fenvovan.epic.internal.aom.DocumentFragmentImpl)fragment).getKey() );
  }

  private static native short getObjectType(long key);

  /**
   *  Returns an object's class.
   */
  public short getObjectType() { return getObjectType( _key_ ); }

  /**
   * equals, hashCode, finalize and every native call read this handle.
   */
  protected long _key_;

}
