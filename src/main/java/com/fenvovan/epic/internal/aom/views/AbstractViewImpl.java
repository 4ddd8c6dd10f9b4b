/*
 * Wraps a native view handle held as a long key, and each public method passes that key to a
 * static native method of the same name. getDocument wraps a nonzero returned key in a new
 * DocumentImpl and maps 0 to null. finalize releases the handle through dispose.
 */
package com.fenvovan.epic.internal.aom.views;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.internal.aom.DocumentImpl;

import org.w3c.dom.views.AbstractView;
import org.w3c.dom.views.DocumentView;

public class AbstractViewImpl
    implements AbstractView, AOMObject
{
  protected long _key_;

  public AbstractViewImpl(long key) {
    this._key_ = key;
  }

  public long getKey() {
    return this._key_;
  }

  private static native void dispose(long key);

  public void finalize()
    throws Throwable
  {
    try {
      dispose(this._key_);
    } finally {
      super.finalize();
    }
  }

  public boolean equals(Object object)
  {
    // Equality depends only on the key, so two wrappers created for the same native handle compare
    // equal.
    return object instanceof AbstractViewImpl && this._key_ == ((AbstractViewImpl)object).getKey();
  }

  public int hashCode()
  {
    // The cast keeps only the low 32 bits of the key, which is consistent with equals because
    // equal keys give equal hashes.
    return (int)this._key_;
  }

  private static native long getDocument(long key);

  public DocumentView getDocument()
  {
    long document = getDocument(this._key_);
    if (document == 0L) {
      return null;
    }
    return new DocumentImpl(document);
  }

  private static native short getObjectType(long key);

  public short getObjectType()
  {
    return getObjectType(this._key_);
  }
}
