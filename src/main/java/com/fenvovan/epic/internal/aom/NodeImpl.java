/*
 * Presents a node held in native code as a W3C DOM node, event target and validation-aware editing
 * node, known only by the long key in _key_. Most public methods forward _key_, plus the keys of
 * any node, event, CMS object or string list arguments, to a static native method of the same
 * name, and turn a returned key back into a Java wrapper, with 0 standing for null. makeNode picks
 * the wrapper subclass from the native node type, so callers receive ElementImpl, TextImpl and so
 * on rather than a plain NodeImpl. Wrappers are compared by key, so two wrapper objects for one
 * native node are equal.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.ANode;
import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.internal.aom.cms.CMSObjectImpl;
import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.internal.aom.table.TableCellImpl;
import com.fenvovan.epic.internal.aom.table.TableObjectImpl;
import com.fenvovan.epic.internal.aom.table.TableSetImpl;
import com.fenvovan.epic.internal.aom.ui.WindowImpl;
import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableException;
import com.fenvovan.epic.table.TableObject;
import com.fenvovan.epic.table.TableSet;
import com.fenvovan.epic.ui.Window;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMStringList;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.validation.NodeEditVAL;

// This is the wrapper for element, processing instruction, notation, etc. nodes...
//
public class NodeImpl implements Node, AOMObject, EventTarget, ANode, NodeEditVAL {
  /**
   * Handle of the native node; every native call in this class receives it as its first argument,
   * and equals and hashCode are derived from it.
   */
  protected long _key_;

  // a scratch node is never disposed on finalization
  private boolean scratch;


  // This should never be used directly
  public NodeImpl(long key) {
    // A wrapper made this way is not scratch, so finalize disposes the native node for this key.
    _key_ = key;
    scratch = false;
  }

  /**
   * Lets the caller mark the wrapper as scratch; makeNode does so for the short-lived wrapper it
   * uses only to read the node type, so that wrapper's finalization leaves alive the native node
   * that the returned typed wrapper shares.
   */
  public NodeImpl(long key, boolean scratch) {
    _key_ = key;
    this.scratch = scratch;
  }

  public long getKey() {
    return _key_;
  }

  static private native void dispose(long key);

  // Not sure when this would be called... It may be never.
  public void finalize() throws Throwable {
    try {
      // Only non-scratch wrappers release the native node, and super.finalize runs in the finally
      // block even if dispose throws.
      if (!this.scratch)
        dispose(_key_);
    } finally {
      super.finalize();
    }
  }

  // Wraps a native node in the Impl class matching its node type
  public static Node makeNode(long key) {
  	// Key 0 means no node; returning early avoids building a scratch wrapper around it.
  	if (key == 0) {
  	    return null;
  	}

  	Node              node = null;
  	// A plain wrapper marked scratch is enough to ask native code for the node type; it shares its
  	// key with the wrapper returned below, so it must not dispose the node when collected.
  	NodeImpl iNode = (new NodeImpl(key, true));
  	int               type = iNode.getNodeType();

  	// Each DOM node-type constant maps to its own Impl subclass built on the same key; for example
  	// a type of Node.TEXT_NODE yields a TextImpl.
  	switch (type) {
  	case Node.ELEMENT_NODE:
  	    node = new ElementImpl(key);
  	    break;
  	case Node.ATTRIBUTE_NODE:
  	    node = new AttrImpl(key);
  	    break;
  	case Node.TEXT_NODE:
  	    node = new TextImpl(key);
  	    break;
  	case Node.CDATA_SECTION_NODE:
  	    node = new CDATASectionImpl(key);
  	    break;
  	case Node.ENTITY_REFERENCE_NODE:
  	    node = new EntityReferenceImpl(key);
  	    break;
  	case Node.ENTITY_NODE:
  	    node = new EntityImpl(key);
  	    break;
  	case Node.PROCESSING_INSTRUCTION_NODE:
  	    node = new ProcessingInstructionImpl(key);
  	    break;
  	case Node.COMMENT_NODE:
  	    node = new CommentImpl(key);
  	    break;
  	case Node.DOCUMENT_NODE:
  	    node = new DocumentImpl(key);
  	    break;
  	case Node.DOCUMENT_TYPE_NODE:
  	    node = new DocumentTypeImpl(key);
  	    break;
  	case Node.DOCUMENT_FRAGMENT_NODE:
  	    node = new DocumentFragmentImpl(key);
  	    break;
  	case Node.NOTATION_NODE:
  	    node = new NotationImpl(key);
  	    break;
  	// A type outside these constants yields null rather than a generic NodeImpl.
  	default:
  	    node = null;
  	    break;
  	}
  	return node;
    }

  // Node function definitions

  public boolean equals(Object that) {
    // Any NodeImpl subclass with the same key is equal, so an ElementImpl from makeNode equals a
    // plain NodeImpl made on that key; objects of other classes, and null, are unequal.
    return that instanceof NodeImpl && _key_ == ((NodeImpl)that).getKey();
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the key, so keys that are equal by equals always hash alike,
    // while distinct keys may collide, e.g. two keys differing only in their upper 32 bits.
    return (int)_key_;
  }

  static private native String getNodeName(long key);
  public String getNodeName() {
    return getNodeName(_key_);
  }

  static private native String getNodeValue(long key) throws DOMException;
  public String getNodeValue() throws DOMException {
    return getNodeValue(_key_);
  }

  static private native void setNodeValue(long key,String nodeValue) throws DOMException;
  public void setNodeValue(String nodeValue) throws DOMException {
    setNodeValue(_key_,nodeValue);
  }

  static private native short getNodeType(long key);
  public short getNodeType() {
    return getNodeType(_key_);
  }

  static private native long getParentNode(long key);
  public Node getParentNode() {
    // The native call returns the parent's key, 0 for none, and makeNode then wraps it in the
    // subclass matching its type.
    long parent = getParentNode(_key_);
    if (parent == 0) return null;
    return NodeImpl.makeNode(parent);
  }
  
  static private native long getChildNodes(long key);
  public NodeList getChildNodes() {
    long nodes = getChildNodes(_key_);
    if (nodes == 0) return null;
    // The list is wrapped directly as NodeListImpl; each item is typed by makeNode only when
    // NodeListImpl.item is called.
    return new NodeListImpl(nodes);
  }

  static private native long getFirstChild(long key);
  public Node getFirstChild() {
    long child = getFirstChild(_key_);
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native long getLastChild(long key);
  public Node getLastChild() {
    long child = getLastChild(_key_);
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native long getPreviousSibling(long key);
  public Node getPreviousSibling() {
    long child = getPreviousSibling(_key_);
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native long getNextSibling(long key);
  public Node getNextSibling() {
    long child = getNextSibling(_key_);
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native long getAttributes(long key);
  public NamedNodeMap getAttributes() {
    long map = getAttributes(_key_);
    if (map == 0) return null;
    return new NamedNodeMapImpl(map);
  }

  // Return the newly inserted node
  static private native long insertBefore(long key, long key2, long key3) throws DOMException;
  public Node insertBefore(Node newChild, Node refChild) throws DOMException {
    // Both arguments must be NodeImpl instances or the cast throws ClassCastException; a null
    // newChild throws NullPointerException, while a null refChild is sent as key 0.
    long child = insertBefore(_key_, ((NodeImpl)newChild).getKey(),
      (refChild == null) ? 0 : ((NodeImpl)refChild).getKey());
    // The returned key is rewrapped through makeNode, so the caller gets a new wrapper object even
    // when it denotes newChild's node; compare wrappers with equals, not ==.
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }
  public Node insertBefore(Node newChild) throws DOMException {
    // Passes a null refChild, which insertBefore sends as key 0.
    return this.insertBefore(newChild, null);
  }

  static private native long replaceChild(long key, long key2, long key3) throws DOMException;
  public Node replaceChild(Node newChild, Node oldChild) throws DOMException {
    // Unlike refChild in insertBefore, oldChild is cast without a null check, so a null oldChild
    // throws NullPointerException.
    long child = replaceChild(_key_, ((NodeImpl)newChild).getKey(),
      ((NodeImpl)oldChild).getKey());
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native long removeChild(long key, long key2) throws DOMException;
  public Node removeChild(Node oldChild) throws DOMException {
    long child = removeChild(_key_, ((NodeImpl)oldChild).getKey());
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native long appendChild(long key, long key2) throws DOMException;
  public Node appendChild(Node newChild) throws DOMException {
    long child = appendChild(_key_, ((NodeImpl)newChild).getKey());
    if (child == 0) return null;
    return NodeImpl.makeNode(child);
  }

  static private native boolean hasChildNodes(long key);
  public boolean hasChildNodes() {
    return hasChildNodes(_key_);
  }

  static private native long getOwnerDocument(long key);
  public Document getOwnerDocument() {
    long document = getOwnerDocument(_key_);
    if (document == 0) return null;
    // The owner key is wrapped as DocumentImpl directly, skipping the type lookup makeNode would
    // do, since the result is typed as Document anyway.
    return new DocumentImpl(document);
  }

  static private native long cloneNode(long key, boolean deep);
  public Node cloneNode(boolean deep) {
    // The copy comes back as a native key and is typed through makeNode, so the clone's wrapper
    // class follows the native node type.
    long node = cloneNode(_key_, deep);
    if (node == 0) return null;
    return NodeImpl.makeNode(node);
  }
  
  static private native String getNamespaceURI(long key);
  public String getNamespaceURI() {
    return getNamespaceURI(_key_);
  }

  static private native String getPrefix(long key);
  public String getPrefix() {
    return getPrefix(_key_);
  }

  static private native void setPrefix(long key, String prefix) throws DOMException;
  public void setPrefix(String prefix) throws DOMException {
    setPrefix(_key_, prefix);
  }

  static private native String getLocalName(long key);
  public String getLocalName() {
    return getLocalName(_key_);
  }

  static private native void normalize(long key);
  public void normalize() {
    normalize(_key_);
  }
  
	// DOM Level 2 
  static private native boolean isSupported(long key, String feature, String version);
  public boolean isSupported(String feature, String version) {
    return isSupported(_key_, feature, version);
  }
  
  static private native boolean hasAttributes(long key);
  public boolean hasAttributes() {
    return hasAttributes(_key_);
  }

	// DOM Level 3 
  static private native String getBaseURI(long key);
  public String getBaseURI() {
    return getBaseURI(_key_);
  }
  
  static private native boolean isSameNode(long key, long key2);
  public boolean isSameNode(Node other) {
    // The comparison is made by native code on both keys; other must be a non-null NodeImpl or the
    // cast fails.
    return isSameNode(_key_, ((NodeImpl)other).getKey());
  }
  
  static private native String lookupNamespacePrefix(long key, String namespaceURI, boolean useDefault);
  public String lookupNamespacePrefix(String namespaceURI, boolean useDefault) {
    return lookupNamespacePrefix(_key_, namespaceURI, useDefault);
  }
  
  static private native boolean isDefaultNamespace(long key, String namespaceURI);
  public boolean isDefaultNamespace(String namespaceURI) {
    return isDefaultNamespace(_key_, namespaceURI);
  }
  
  static private native String lookupNamespaceURI(long key, String prefix);
  public String lookupNamespaceURI(String prefix) {
    return lookupNamespaceURI(_key_, prefix);
  }
  
  static private native boolean isEqualNode(long key, long key2);
  public boolean isEqualNode(Node arg) {
    return isEqualNode(_key_, ((NodeImpl)arg).getKey());
  }
  
  static private native Object setUserData(long key, String key2, Object data, Object handler);
  public Object setUserData(String key, Object data, UserDataHandler handler) {
    // The String parameter named key is the user-data name and is distinct from the native handle
    // _key_; data and handler reach native code as plain Objects.
    return setUserData(_key_, key, data, handler);
  }
  
  static private native Object getUserData(long key, String key2);
  public Object getUserData(String key) {
    return getUserData(_key_, key);
  }

  static private native short compareDocumentPosition(long key, long key2) throws DOMException;
  public short compareDocumentPosition(Node other) throws DOMException {
    return compareDocumentPosition(_key_, ((NodeImpl)other).getKey());
  }

  static private native short getObjectType(long key);
  public short getObjectType() {
    return getObjectType(_key_);
  }
  
  static private native void addEventListener(long key, String type, Object listener, boolean useCapture);
  public void addEventListener(String type, EventListener listener, boolean useCapture) {
  	// The listener object and useCapture flag are handed to native code unchanged, with no
  	// Java-side bookkeeping.
  	addEventListener(_key_, type, listener, useCapture);
  }
  
  static private native void removeEventListener(long key, String type, Object listener, boolean useCapture);
  public void removeEventListener(String type, EventListener listener, boolean useCapture) {
  	removeEventListener(_key_, type, listener, useCapture);
  }

  static private native boolean dispatchEvent(long key, long key2) throws EventException;
  public boolean dispatchEvent(Event event) throws EventException {
  	// The event must be an EventImpl so its native key can be read; any other Event implementation
  	// throws ClassCastException.
  	return dispatchEvent(_key_, ((EventImpl)event).getKey());
  }

  static private native String getFirstOID(long key);
  public String getFirstOID() {
  	return getFirstOID(_key_);
  }
  
  static private native String getLastOID(long key);
  public String getLastOID() {
  	return getLastOID(_key_);
  }
  
  static private native int distanceTo(long key, long key2, boolean countStart, boolean countEnd);
  public int distanceTo(Node range, boolean countStart, boolean countEnd) {
  	// A null range is sent as key 0; countStart and countEnd are passed through unchanged.
  	return distanceTo(_key_, (range == null) ? 0 : ((NodeImpl)range).getKey(), countStart, countEnd);
  }
  
  // InsertTable methods
  
  static private native long insertTable(long key, String tableName, String tableSpec, int rowCount, int columnCount, long fillContent) throws TableException, DOMException;
  public TableSet insertTable(String tableName, String tableSpec, int rowCount, int columnCount, Node fillContent)
      throws TableException, DOMException {
  	// A null fillContent is sent as key 0, and the returned key is wrapped as TableSetImpl, or
  	// null when it is 0.
  	long set = insertTable(_key_, tableName, tableSpec, rowCount, columnCount, (fillContent == null) ? 0 : ((NodeImpl)fillContent).getKey());
  	if (set == 0) return null;
  	return new TableSetImpl(set);
  }
  
  public TableSet insertTable(String tableName, String tableSpec, int rowCount, int columnCount)
      throws TableException, DOMException {
  	// Inserts without fill content by passing null, which becomes key 0.
  	return this.insertTable(tableName, tableSpec, rowCount, columnCount, null);
  }
  
  static private native long getEnclosingCell(long key);
  public TableCell getEnclosingCell() {
  	long cell = getEnclosingCell(_key_);
  	if (cell == 0) return null;
  	return new TableCellImpl(cell);
  }


  static private native boolean getTableNoDelete(long key);
  public boolean getTableNoDelete() {
    return getTableNoDelete(_key_);
  }  
  
  static private native long getTableObject(long key);
  public TableObject getTableObject() {
    long obj = getTableObject(_key_);
    if (obj == 0) return null;
    // Unlike the node getters, the table object is built by the TableObjectImpl.makeTableObject
    // factory rather than by a constructor.
    return TableObjectImpl.makeTableObject(obj);
  }

  static private native long getDialog(long key);
  public Window getDialog() {
    long window = getDialog(_key_);
    if (window == 0) return null;
    // The window is likewise built by the WindowImpl.makeWindow factory.
    return WindowImpl.makeWindow(window);
  }

  static private native String getContentModel(long key);
  public String getContentModel() {
    return getContentModel(_key_);
  }
  
  static private native long contextPath(long key, long key2, int textCutoff, int flags);
  public DOMStringList contextPath(Node node, int textCutoff, int flags) {
    // A null node is sent as key 0; textCutoff and flags go to native code unchanged, and a 0
    // result gives null rather than an empty list.
    long strings = contextPath(_key_, (node == null) ? 0 : ((NodeImpl)node).getKey(), textCutoff, flags);
    if (strings == 0) return null;
    return new DOMStringListImpl(strings);    
  }
  
  static private native String getIcon(long key);
  public String getIcon() {
  	return getIcon(_key_);
  }

  static private native void setIcon(long key, String icon);
  public void setIcon(String icon) {
  	setIcon(_key_,icon);
  }

  static private native long getCMSObject(long key) throws CMSException;
  public CMSObject getCMSObject() throws CMSException {
  	long object = getCMSObject(_key_);
  	if (object == 0) return null;
  	// Each call builds a new CMSObjectImpl on the returned key.
  	return new CMSObjectImpl(object);
  }
  
  static private native long getEnclosingCMSObject(long key) throws CMSException;
  public CMSObject getEnclosingCMSObject() throws CMSException {
  	long object = getEnclosingCMSObject(_key_);
  	if (object == 0) return null;
  	return new CMSObjectImpl(object);
  }
  
  static private native void collapse(long key, boolean upward) throws CMSException;
  public void collapse(boolean upward) throws CMSException {
  	collapse(_key_, upward);
  }
  
  static private native void expand(long key, boolean recurse) throws CMSException;
  public void expand(boolean recurse) throws CMSException {
  	expand(_key_, recurse);
  }
  
  static private native String getGraphicPath(long key, boolean expandEntities) throws AOMException;
  public String getGraphicPath(boolean expandEntities) throws AOMException {
  	return getGraphicPath(_key_, expandEntities);
  }
  
  public String getGraphicPath() throws AOMException {
  	// Defaults expandEntities to false.
  	return this.getGraphicPath(false);
  }
  
  static private native void setCMSObject(long key, long object) throws CMSException;
  public void setCMSObject(CMSObject object) throws CMSException {
  	// object must be a CMSObjectImpl; a null or any other implementation throws before the native
  	// call.
  	setCMSObject(_key_, ((CMSObjectImpl)object).getKey());
  }
  
  static private native String getIcon2(long key);
  public String getIcon2() {
  	return getIcon2(_key_);
  }

  static private native void setIcon2(long key, String icon);
  public void setIcon2(String icon) {
  	setIcon2(_key_,icon);
  }
  
  
  // NodeEdit methods
  
  static private native long getUserDataKeys(long key);
  public DOMStringList getUserDataKeys() {
  	// A 0 result is mapped to null, so callers must handle null rather than expect an empty list.
  	long result = getUserDataKeys(_key_);
  	if (result == 0) return null;
  	return new DOMStringListImpl(result);
  }
  
  static private native String getDefaultValue(long key);
  public String getDefaultValue() {
    return getDefaultValue(_key_);
  }
  
  static private native long getEnumeratedValues(long key);
  public DOMStringList getEnumeratedValues() {
  	long result = getEnumeratedValues(_key_);
  	if (result == 0) return null;
  	return new DOMStringListImpl(result);
  }
  
  // NodeEditVAL methods
  
  static private native short canInsertBefore(long key, long newChild, long refChild);
  public short canInsertBefore(Node newChild, Node refChild) {
  	// Returns the native result code unchanged; a null refChild is sent as key 0, as in
  	// insertBefore.
  	return canInsertBefore(_key_, ((NodeImpl)newChild).getKey(),
        (refChild == null) ? 0 : ((NodeImpl)refChild).getKey());    
  }

  public short canInsertBefore(Node newChild) {
    // Asks about an insertion with no reference child.
    return this.canInsertBefore(newChild, null);
  }
  
  static private native short canRemoveChild(long key, long oldChild);
  public short canRemoveChild(Node oldChild) {
  	return canRemoveChild(_key_, ((NodeImpl)oldChild).getKey());
  }
    
  static private native short canReplaceChild(long key, long newChild, long oldChild);
  public short canReplaceChild(Node newChild, Node oldChild) {
  	return canReplaceChild(_key_, ((NodeImpl)newChild).getKey(),
      ((NodeImpl)oldChild).getKey());
  }
  
  static private native short canAppendChild(long key, long newChild);
  public short canAppendChild(Node newChild) {
  	return canAppendChild(_key_, ((NodeImpl)newChild).getKey());
  }  
  
  static private native short nodeValidity(long key, short nodeType);
  public short nodeValidity(short nodeType) {
  	return nodeValidity(_key_, nodeType);
  }

  static private native long getFeature(long key, String feature, String version);
  public Object getFeature(String feature, String version) {
    // The feature object comes back as a node wrapper from makeNode, so it is either null or one
    // of the node Impl classes.
    long node = getFeature(_key_, feature, version);
    if (node == 0) return null;
    return NodeImpl.makeNode(node);
  }

  static private native String getTextContent(long key) throws DOMException;
  public String getTextContent() throws DOMException {
    return getTextContent(_key_);
  }

  static private native void setTextContent(long key, String textContent) throws DOMException;
  public void setTextContent(String textContent) throws DOMException {
    setTextContent(_key_, textContent);
  }

  public String lookupPrefix(String namespaceURI) {
    // Calls the native lookupNamespacePrefix with useDefault false, so it answers the same as
    // lookupNamespacePrefix(namespaceURI, false).
    return lookupNamespacePrefix(_key_, namespaceURI, false);
  }

}
