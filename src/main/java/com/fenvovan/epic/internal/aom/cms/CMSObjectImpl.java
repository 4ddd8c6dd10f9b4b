/*
 * Wraps a native CMS object handle, the long held in _key_, and forwards each property,
 * versioning, attribute, browsing and event call to a private static native method that takes that
 * key first. Handles coming back from native code become new wrapper objects, with 0 always mapped
 * to null: nodes go through NodeImpl.makeNode, and sessions, objects, lists, iterators, property
 * maps and events go through their Impl constructors. Wrapper arguments are turned back into keys
 * by casting them to their Impl classes, so callers must pass objects from this same family.
 * Identity is the key alone: equals and hashCode compare it, and finalize passes it to the native
 * dispose.
 */
package com.fenvovan.epic.internal.aom.cms;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.cms.CMSBrowseIterator;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSObjectList;
import com.fenvovan.epic.cms.CMSSession;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.internal.aom.StringListImpl;
import com.fenvovan.epic.internal.aom.events.EventImpl;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

/**
 * Implements CMSObject for the CMS operations, EventTarget so DOM-style listeners can be
 * registered on the object, and AOMObject, whose getKey exposes the handle to other wrappers.
 */
public class CMSObjectImpl implements CMSObject, EventTarget, AOMObject {

  /**
   * Native handle for this object, stored by the constructor; each native call below receives it
   * as its first argument.
   */
  protected long _key_;

  /**
   * Internal use only.
   * 
   * @param key
   */
  public CMSObjectImpl(long key) {
    // The key is stored as given; nothing here checks that it is nonzero or refers to a live
    // native object.
    this._key_ = key;
  }

  // Override
  public long getKey() {
    return _key_;
  }

  /**
   * Called only from finalize in this class, with this wrapper's own key.
   */
  private static native void dispose(long key);

  // Override
  public void finalize() throws Throwable {
    // The finally block makes sure super.finalize still runs when the native dispose throws.
    try {
      dispose(_key_);
    } finally {
      super.finalize();
    }
  }

  // Override
  public boolean equals(Object object) {
    // Two wrappers built from the same handle compare equal, for example the results of two
    // separate getEnclosingObject calls; a CMSObjectListImpl with the same key does not, because
    // the instanceof test fails.
    return object instanceof CMSObjectImpl
        && _key_ == ((CMSObjectImpl) object).getKey();
  }

  // Override
  public int hashCode() {
    // Coerce long to int
    return (int) _key_;
  }

  private static native int getObjectClass(long key) throws CMSException;

  public int getObjectClass() throws CMSException {
    // Returns the native class code unchanged; this wrapper gives the int no meaning of its own.
    return getObjectClass(_key_);
  }

  private static native long getStart(long key) throws CMSException;

  /**
   * Builds the start node with NodeImpl.makeNode from the native handle; a handle of 0 means there
   * is no start node and gives null.
   */
  public org.w3c.dom.Node getStart() throws CMSException {
    long _rval_ = getStart(_key_);
    if (_rval_ == 0)
      return null;
    else
      return NodeImpl.makeNode(_rval_);
  }

  private static native long getEnd(long key) throws CMSException;

  /**
   * Same mapping as getStart: handle 0 gives null, any other handle goes through
   * NodeImpl.makeNode.
   */
  public org.w3c.dom.Node getEnd() throws CMSException {
    long _rval_ = getEnd(_key_);
    if (_rval_ == 0)
      return null;
    else
      return NodeImpl.makeNode(_rval_);
  }

  private static native boolean getModified(long key) throws CMSException;

  /**
   * This accessor and the plain accessors below pass the key through and return the native value
   * unchanged; any CMSException comes from the native side.
   */
  public boolean getModified() throws CMSException {
    return getModified(_key_);
  }

  private static native boolean getReadOnly(long key) throws CMSException;

  public boolean getReadOnly() throws CMSException {
    return getReadOnly(_key_);
  }

  private static native int getLockStatus(long key) throws CMSException;

  public int getLockStatus() throws CMSException {
    return getLockStatus(_key_);
  }

  private static native boolean getLockable(long key) throws CMSException;

  public boolean getLockable() throws CMSException {
    return getLockable(_key_);
  }

  private static native String getLockOwner(long key) throws CMSException;

  public String getLockOwner() throws CMSException {
    return getLockOwner(_key_);
  }

  private static native String getLockStatusDisplay(long key)
      throws CMSException;

  public String getLockStatusDisplay() throws CMSException {
    return getLockStatusDisplay(_key_);
  }

  private static native long getSession(long key) throws CMSException;

  public CMSSession getSession() throws CMSException {
    // Each call wraps the handle in a new CMSSessionImpl, so callers should compare sessions with
    // equals, not ==.
    long _rval_ = getSession(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSSessionImpl(_rval_);
  }

  private static native String getName(long key) throws CMSException;

  public String getName() throws CMSException {
    return getName(_key_);
  }

  private static native void setName(long key, String name)
      throws CMSException;

  public void setName(String name) throws CMSException {
    // The name string goes to native code as given, null included; this wrapper does no checking
    // of its own.
    setName(_key_, name);
  }

  private static native String getPermission(long key) throws CMSException;

  public String getPermission() throws CMSException {
    return getPermission(_key_);
  }

  private static native String getCreationDate(long key) throws CMSException;

  public String getCreationDate() throws CMSException {
    return getCreationDate(_key_);
  }

  private static native String getModificationDate(long key)
      throws CMSException;

  public String getModificationDate() throws CMSException {
    return getModificationDate(_key_);
  }

  private static native String getVersion(long key) throws CMSException;

  public String getVersion() throws CMSException {
    return getVersion(_key_);
  }

  private static native String getInstanceDoctypeName(long key)
      throws CMSException;

  public String getInstanceDoctypeName() throws CMSException {
    return getInstanceDoctypeName(_key_);
  }

  private static native void setInstanceDoctypeName(long key, String name)
      throws CMSException;

  public void setInstanceDoctypeName(String name) throws CMSException {
    setInstanceDoctypeName(_key_, name);
  }

  private static native String getPublicId(long key) throws CMSException;

  public String getPublicId() throws CMSException {
    return getPublicId(_key_);
  }

  private static native void setPublicId(long key, String pub)
      throws CMSException;

  public void setPublicId(String pub) throws CMSException {
    setPublicId(_key_, pub);
  }

  private static native String getSystemId(long key) throws CMSException;

  public String getSystemId() throws CMSException {
    return getSystemId(_key_);
  }

  private static native void setSystemId(long key, String sys)
      throws CMSException;

  public void setSystemId(String sys) throws CMSException {
    setSystemId(_key_, sys);
  }

  private static native String getEncoding(long key) throws CMSException;

  public String getEncoding() throws CMSException {
    return getEncoding(_key_);
  }

  private static native void setEncoding(long key, String enc)
      throws CMSException;

  public void setEncoding(String enc) throws CMSException {
    setEncoding(_key_, enc);
  }

  private static native String getContentType(long key) throws CMSException;

  public String getContentType() throws CMSException {
    return getContentType(_key_);
  }

  private static native void setContentType(long key, String type)
      throws CMSException;

  public void setContentType(String type) throws CMSException {
    setContentType(_key_, type);
  }

  private static native String getTagName(long key) throws CMSException;

  public String getTagName() throws CMSException {
    return getTagName(_key_);
  }

  private static native void setTagName(long key, String tagname)
      throws CMSException;

  public void setTagName(String tagname) throws CMSException {
    setTagName(_key_, tagname);
  }

  private static native boolean getIsVirtualDocContainer(long key)
      throws CMSException;

  public boolean getIsVirtualDocContainer() throws CMSException {
    return getIsVirtualDocContainer(_key_);
  }

  private static native void setIsVirtualDocContainer(long key,
      boolean vdContainer) throws CMSException;

  public void setIsVirtualDocContainer(boolean vdContainer) throws CMSException {
    setIsVirtualDocContainer(_key_, vdContainer);
  }

  private static native boolean getHasChildRefs(long key) throws CMSException;

  public boolean getHasChildRefs() throws CMSException {
    return getHasChildRefs(_key_);
  }

  private static native void setHasChildRefs(long key, boolean childRefs)
      throws CMSException;

  public void setHasChildRefs(boolean childRefs) throws CMSException {
    setHasChildRefs(_key_, childRefs);
  }

  private static native boolean getIsLatestVersion(long key)
      throws CMSException;

  public boolean getIsLatestVersion() throws CMSException {
    return getIsLatestVersion(_key_);
  }

  private static native int getSize(long key) throws CMSException;

  public int getSize() throws CMSException {
    return getSize(_key_);
  }

  private static native boolean getFullTextIndexed(long key)
      throws CMSException;

  public boolean getFullTextIndexed() throws CMSException {
    return getFullTextIndexed(_key_);
  }

  private static native void setFullTextIndexed(long key, boolean ftIndexed)
      throws CMSException;

  public void setFullTextIndexed(boolean ftIndexed) throws CMSException {
    setFullTextIndexed(_key_, ftIndexed);
  }

  private static native String getPoid(long key) throws CMSException;

  public String getPoid() throws CMSException {
    return getPoid(_key_);
  }

  private static native String getLogicalId(long key) throws CMSException;

  public String getLogicalId() throws CMSException {
    return getLogicalId(_key_);
  }

  private static native String getCmsObjectType(long key)
      throws CMSException;

  public String getCmsObjectType() throws CMSException {
    return getCmsObjectType(_key_);
  }

  private static native String getComment(long key) throws CMSException;

  public String getComment() throws CMSException {
    return getComment(_key_);
  }

  private static native String getCmsPathName(long key) throws CMSException;

  public String getCmsPathName() throws CMSException {
    return getCmsPathName(_key_);
  }

  private static native boolean getIsFolder(long key) throws CMSException;

  public boolean getIsFolder() throws CMSException {
    return getIsFolder(_key_);
  }

  private static native int getAclId(long key);

  /**
   * Unlike its neighbours, this native declares no CMSException, so the wrapper has no checked
   * failure path.
   */
  public int getAclId() {
    return getAclId(_key_);
  }

  private static native long getEnclosingObject(long key) throws CMSException;

  public CMSObject getEnclosingObject() throws CMSException {
    // A fresh CMSObjectImpl is made on each call; because equals compares keys, it still equals
    // earlier wrappers of the same handle.
    long _rval_ = getEnclosingObject(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  private static native long getAllReferences(long key) throws CMSException;

  public CMSObjectList getAllReferences() throws CMSException {
    // The result is wrapped as a CMSObjectListImpl, whose item method wraps each element in turn;
    // handle 0 gives null.
    long _rval_ = getAllReferences(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectListImpl(_rval_);
  }

  private static native boolean getValid(long key) throws CMSException;

  public boolean getValid() throws CMSException {
    return getValid(_key_);
  }

  private static native long burst(long key, int option) throws CMSException;

  public CMSObject burst(int option) throws CMSException {
    // The object returned by the native burst is wrapped as a new CMSObjectImpl; handle 0 gives
    // null.
    long _rval_ = burst(_key_, option);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  public CMSObject burst() throws CMSException {
    // Shorthand for burst with option 0.
    return burst(0);
  }

  private static native void save(long key, int option) throws CMSException;

  public void save(int option) throws CMSException {
    // The option int is passed through unchanged; its values are defined by the native side.
    save(_key_, option);
  }

  private static native String getAttribute(long key, String name, int flag)
      throws CMSException;

  public String getAttribute(String name, int flag) throws CMSException {
    return getAttribute(_key_, name, flag);
  }

  public String getAttribute(String name) throws CMSException {
    // Shorthand for getAttribute with flag 0.
    return getAttribute(name, 0);
  }

  private static native void setAttribute(long key, String name,
      String value, int flag) throws CMSException;

  public void setAttribute(String name, String value, int flag)
      throws CMSException {
    setAttribute(_key_, name, value, flag);
  }

  public void setAttribute(String name, String value) throws CMSException {
    // Shorthand for setAttribute with flag 0.
    setAttribute(name, value, 0);
  }

  private static native long getAttributes(long key, long names)
      throws CMSException;

  public PropertyMap getAttributes(StringList names) throws CMSException {
    // A null names list is sent as key 0. Any other list must be a StringListImpl, or the cast
    // throws ClassCastException before native code runs.
    long _rval_ = getAttributes(_key_, names == null ? 0 : ((StringListImpl) names).getKey());
    if (_rval_ == 0)
      return null;
    else
      return new PropertyMapImpl(_rval_);
  }

  public PropertyMap getAttributes() throws CMSException {
    // Passes null, so the native call receives names key 0.
    return getAttributes(null);
  }

  private static native void setAttributes(long key, long attrs)
      throws CMSException;

  public void setAttributes(PropertyMap attrs) throws CMSException {
    // attrs is cast to PropertyMapImpl with no null check, so null throws NullPointerException and
    // another PropertyMap implementation throws ClassCastException.
    setAttributes(_key_, ((PropertyMapImpl) attrs).getKey());
  }

  private static native long checkout(long key, int flags)
      throws CMSException;

  public CMSObject checkout(int flags) throws CMSException {
    // Returns whatever object the native checkout yields, wrapped anew, or null when the handle is
    // 0; this wrapper keeps its own key.
    long _rval_ = checkout(_key_, flags);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  public CMSObject checkout() throws CMSException {
    // Shorthand for checkout with flags 0.
    return checkout(0);
  }

  private static native long checkin(long key) throws CMSException;

  public CMSObject checkin() throws CMSException {
    // The returned handle may differ from this object's key; either way it gets a new wrapper, and
    // 0 gives null.
    long _rval_ = checkin(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  private static native long cancelCheckout(long key) throws CMSException;

  public CMSObject cancelCheckout() throws CMSException {
    // Same wrapping rule as checkin: handle 0 gives null, otherwise a new CMSObjectImpl.
    long _rval_ = cancelCheckout(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSObjectImpl(_rval_);
  }

  private static native void deleteObject(long key) throws CMSException;

  public void deleteObject() throws CMSException {
    deleteObject(_key_);
  }

  private static native void move(long key, long cmsobject)
      throws CMSException;

  public void move(CMSObject cmsobject) throws CMSException {
    // The target must be a CMSObjectImpl; its key, not the object itself, is what goes to native
    // code.
    move(_key_, ((CMSObjectImpl) cmsobject).getKey());
  }

  private static native long getChildren(long key) throws CMSException;

  public CMSBrowseIterator getChildren() throws CMSException {
    // Children come back as a CMSBrowseIteratorImpl over a native handle; handle 0 gives null.
    long _rval_ = getChildren(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSBrowseIteratorImpl(_rval_);
  }

  private static native long getParents(long key) throws CMSException;

  public CMSBrowseIterator getParents() throws CMSException {
    // Same iterator wrapping as getChildren, here for parents.
    long _rval_ = getParents(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSBrowseIteratorImpl(_rval_);
  }

  private static native long getVersions(long key) throws CMSException;

  public CMSBrowseIterator getVersions() throws CMSException {
    // Same iterator wrapping as getChildren, here for versions.
    long _rval_ = getVersions(_key_);
    if (_rval_ == 0)
      return null;
    else
      return new CMSBrowseIteratorImpl(_rval_);
  }

  /**
   * The native's first long is the object handle, and its second argument, named key2, carries the
   * caller's user-data key string.
   */
  private static native String getUserData(long key, String key2)
      throws CMSException;

  public String getUserData(String key) throws CMSException {
    // The parameter key is the user-data name; the handle is the field _key_, so the two do not
    // clash.
    return getUserData(_key_, key);
  }

  private static native void setUserData(long key, String key2,
      String data) throws CMSException;

  public void setUserData(String key, String data) throws CMSException {
    setUserData(_key_, key, data);
  }

  private static native void setOldUserData(long key, String userData);

  public void setOldUserData(String userData) {
    // Neither this native nor the wrapper declares CMSException.
    setOldUserData(_key_, userData);
  }

  private static native void releaseReference(long key);

  public void releaseReference() {
    // Passes the key to native code; _key_ itself is left unchanged here.
    releaseReference(_key_);
  }

  private static native long invokeExtension(long key, int verb,
      long outParams) throws CMSException;

  public PropertyMap invokeExtension(int verb, PropertyMap outParams)
      throws CMSException {
    // A null outParams is sent as key 0, and any other map must be a PropertyMapImpl; a returned
    // handle of 0 gives null, otherwise a new PropertyMapImpl.
    long _rval_ = invokeExtension(_key_, verb, outParams == null ? 0 : ((PropertyMapImpl) outParams).getKey());
    if (_rval_ == 0)
      return null;
    else
      return new PropertyMapImpl(_rval_);
  }

  private static native long createEvent(long key, String eventType)
      throws CMSException;

  public Event createEvent(String eventType) throws CMSException {
    // The subclass is chosen from the requested type, compared without regard to case:
    // "cmsobjectevents" gives a CMSObjectEventImpl, and any other type, such as "MutationEvents",
    // gives a plain EventImpl.
    long _rval_ = createEvent(_key_, eventType);
    if (_rval_ == 0)
      return null;
    else if (eventType.equalsIgnoreCase("CMSObjectEvents"))
      return new CMSObjectEventImpl(_rval_);
    else
      return new EventImpl(_rval_);
  }

  /**
   * The listener goes to native code as a Java object reference, not as a key.
   */
  private static native void addEventListener(long key, String type,
      Object listener, boolean useCapture);

  // Overrides EventTarget
  public void addEventListener(String type, EventListener listener,
      boolean useCapture) {
    // The listener object itself is forwarded; removeEventListener must be given the same
    // listener, type and useCapture to refer to this registration.
    addEventListener(_key_, type, listener, useCapture);
  }

  private static native void removeEventListener(long key, String type,
      Object listener, boolean useCapture);

  // Overrides EventTarget
  public void removeEventListener(String type, EventListener listener,
      boolean useCapture) {
    removeEventListener(_key_, type, listener, useCapture);
  }

  private static native boolean dispatchEvent(long key, long evt)
      throws EventException;

  // Overrides EventTarget
  public boolean dispatchEvent(Event evt) throws EventException {
    // The event is cast to EventImpl to get its key, so an event from another DOM implementation
    // throws ClassCastException.
    return dispatchEvent(_key_, ((EventImpl)evt).getKey());
  }

  private static native short getObjectType(long key);

  public short getObjectType() {
    // Returns the native type code as a short, unchanged.
    return getObjectType(_key_);
  }
}
