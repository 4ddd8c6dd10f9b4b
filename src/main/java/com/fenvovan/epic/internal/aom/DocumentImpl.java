/*
 * Exposes a native document to Java through the W3C DOM document, range, view, event and
 * validation interfaces and the ADocument operations. Almost every public method passes the
 * inherited native handle _key_ and its arguments to a private static native method of the same
 * name and returns the result. A long result is a native handle: zero becomes null, and any other
 * value is wrapped in a newly constructed Java wrapper of the matching type. Arguments that are
 * themselves wrappers are unwrapped to their handles through getKey before the call crosses into
 * native code.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.ADocument;
import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObjectList;
import com.fenvovan.epic.internal.aom.cms.CMSObjectListImpl;
import com.fenvovan.epic.internal.aom.events.ADocumentEntityEventImpl;
import com.fenvovan.epic.internal.aom.events.ADocumentEventImpl;
import com.fenvovan.epic.internal.aom.events.AEditEventImpl;
import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.internal.aom.events.MouseEventImpl;
import com.fenvovan.epic.internal.aom.events.MutationEventImpl;
import com.fenvovan.epic.internal.aom.events.UIEventImpl;
import com.fenvovan.epic.internal.aom.ranges.RangeImpl;
import com.fenvovan.epic.internal.aom.table.TableObjectStoreImpl;
import com.fenvovan.epic.internal.aom.table.TableTilePlexImpl;
import com.fenvovan.epic.internal.aom.ui.ViewImpl;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableTilePlex;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NameList;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;
import org.w3c.dom.ranges.DocumentRange;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.validation.DocumentEditVAL;
import org.w3c.dom.validation.ExceptionVAL;
import org.w3c.dom.views.AbstractView;
import org.w3c.dom.views.DocumentView;

/**
 * Declares no fields of its own beyond what NodeImpl supplies, so every query and edit is answered
 * by native code at the time of the call and nothing is cached on the Java side.
 */
public class DocumentImpl extends NodeImpl implements 
        Document, DocumentRange, DocumentView, DocumentEvent,
        ADocument, DocumentEditVAL
{
  /**
   * Wraps an existing native handle without checking it; the methods here that build a
   * DocumentImpl, such as cloneDocument, test for zero first and only pass nonzero handles.
   */
  public DocumentImpl(long pNative)  { super(pNative); }

  private native static long getDoctype(long _key_);
  public DocumentType getDoctype()
  {
    long pNative = getDoctype(_key_);
    // Zero from native code is mapped to null rather than wrapped, and every handle-returning
    // method below follows the same rule; a nonzero handle always gets a fresh wrapper, so two
    // calls yield distinct Java objects when compared with ==.
    if (pNative == 0) return null;
    return new DocumentTypeImpl(pNative);
  }
  private native static long getImplementation(long _key_);
  public DOMImplementation getImplementation()
  {
    long pNative = getImplementation(_key_);
    if (pNative == 0) return null;
    return new DOMImplementationImpl(pNative);
  }
  private native static long getDocumentElement(long _key_);
  public Element getDocumentElement()
  {
    long pNative = getDocumentElement(_key_);
    if (pNative == 0) return null;
    return new ElementImpl(pNative);
  }
  private native static long createElement(long _key_,java.lang.String tagName) throws DOMException;
  /**
   * The node kind is fixed by the call, so the handle is wrapped directly as ElementImpl;
   * createElementNS and getElementById follow the same rule.
   */
  public Element createElement(java.lang.String tagName) throws DOMException {
    long pNative = createElement(_key_ ,tagName);
    if (pNative == 0) return null;
    return new ElementImpl(pNative);
}
  private native static long createDocumentFragment(long _key_);
  public DocumentFragment createDocumentFragment() {
    long pNative = createDocumentFragment(_key_);
    if (pNative == 0) return null;
    return new DocumentFragmentImpl(pNative);
}
  private native static long createTextNode(long _key_,java.lang.String data);
  public Text createTextNode(java.lang.String data) {
    long pNative = createTextNode(_key_ ,data);
    if (pNative == 0) return null;
    // Wrapper choice is left to NodeImpl.makeNode and the result is cast to Text, so if makeNode
    // yields a wrapper that is not a Text the cast throws ClassCastException instead of returning.
    return (Text)NodeImpl.makeNode(pNative);
}
  private native static long createComment(long _key_,java.lang.String data);
  public Comment createComment(java.lang.String data) {
    long pNative = createComment(_key_ ,data);
    if (pNative == 0) return null;
    return new CommentImpl(pNative);
}
  private native static long createCDATASection(long _key_,java.lang.String data) throws DOMException;
  public CDATASection createCDATASection(java.lang.String data) throws DOMException {
    long pNative = createCDATASection(_key_ ,data);
    if (pNative == 0) return null;
    return new CDATASectionImpl(pNative);
}
  private native static long createProcessingInstruction(long _key_,java.lang.String target,java.lang.String data) throws DOMException;
  public ProcessingInstruction createProcessingInstruction(java.lang.String target,java.lang.String data) throws DOMException {
    long pNative = createProcessingInstruction(_key_ ,target,data);
    if (pNative == 0) return null;
    return new ProcessingInstructionImpl(pNative);
}
  private native static long createAttribute(long _key_,java.lang.String name) throws DOMException;
  public Attr createAttribute(java.lang.String name) throws DOMException {
    long pNative = createAttribute(_key_ ,name);
    if (pNative == 0) return null;
    return new AttrImpl(pNative);
}
  private native static long createEntityReference(long _key_,java.lang.String name) throws DOMException;
  public EntityReference createEntityReference(java.lang.String name) throws DOMException {
    long pNative = createEntityReference(_key_ ,name);
    if (pNative == 0) return null;
    return new EntityReferenceImpl(pNative);
}
  private native static long getElementsByTagName(long _key_,java.lang.String tagname);
  public NodeList getElementsByTagName(java.lang.String tagname) {
    long pNative = getElementsByTagName(_key_ ,tagname);
    if (pNative == 0) return null;
    return new NodeListImpl(pNative);
}
  private native static long importNode(long _key_,long importedNode,boolean deep) throws DOMException;
  public Node importNode(Node importedNode,boolean deep) throws DOMException {
    // importedNode must be a NodeImpl from this binding: another Node implementation fails the
    // cast with ClassCastException, and null fails with NullPointerException at getKey, both
    // before native code runs; renameNode, adoptNode and canRenameNode unwrap their node the same
    // way.
    long pNative = importNode(_key_ ,((NodeImpl)importedNode).getKey(),deep);
    if (pNative == 0) return null;
    // The type of the imported node is not known here, so the wrapper is chosen by
    // NodeImpl.makeNode rather than a fixed constructor.
    return NodeImpl.makeNode(pNative);
}
  private native static long createElementNS(long _key_,java.lang.String namespaceURI,java.lang.String qualifiedName) throws DOMException;
  public Element createElementNS(java.lang.String namespaceURI,java.lang.String qualifiedName) throws DOMException {
    long pNative = createElementNS(_key_ ,namespaceURI,qualifiedName);
    if (pNative == 0) return null;
    return new ElementImpl(pNative);
}
  private native static long createAttributeNS(long _key_,java.lang.String namespaceURI,java.lang.String qualifiedName) throws DOMException;
  public Attr createAttributeNS(java.lang.String namespaceURI,java.lang.String qualifiedName) throws DOMException {
    long pNative = createAttributeNS(_key_ ,namespaceURI,qualifiedName);
    if (pNative == 0) return null;
    return new AttrImpl(pNative);
}
  private native static long getElementsByTagNameNS(long _key_,java.lang.String namespaceURI,java.lang.String localName);
  public NodeList getElementsByTagNameNS(java.lang.String namespaceURI,java.lang.String localName) {
    long pNative = getElementsByTagNameNS(_key_ ,namespaceURI,localName);
    if (pNative == 0) return null;
    return new NodeListImpl(pNative);
}
  private native static long getElementById(long _key_,java.lang.String elementId);
  public Element getElementById(java.lang.String elementId) {
    long pNative = getElementById(_key_ ,elementId);
    if (pNative == 0) return null;
    return new ElementImpl(pNative);
}
  private native static java.lang.String getDocumentURI(long _key_);
  /**
   * String, boolean and short results come back from native code as Java values and are returned
   * untouched, with no zero-to-null step; only long handles are wrapped.
   */
  public java.lang.String getDocumentURI() {
    return getDocumentURI(_key_);
}
  private native static void setDocumentURI(long _key_,java.lang.String documentURI);
  public void setDocumentURI(java.lang.String documentURI) {
    setDocumentURI(_key_ ,documentURI);
}
  private native static long renameNode(long _key_,long n,java.lang.String namespaceURI,java.lang.String qualifiedName) throws DOMException;
  public Node renameNode(Node n,java.lang.String namespaceURI,java.lang.String qualifiedName) throws DOMException {
    // The returned handle is wrapped through makeNode as a separate result, so callers should use
    // the return value.
    long pNative = renameNode(_key_ ,((NodeImpl)n).getKey(),namespaceURI,qualifiedName);
    if (pNative == 0) return null;
    return NodeImpl.makeNode(pNative);
}
  private native static long createRange(long _key_);
  public Range createRange() {
    long pNative = createRange(_key_);
    if (pNative == 0) return null;
    return new RangeImpl(pNative);
}
  private native static long getDefaultView(long _key_);
  public AbstractView getDefaultView() {
    long pNative = getDefaultView(_key_);
    if (pNative == 0) return null;
    return new ViewImpl(pNative);
}
  private native static long createEvent(long _key_,java.lang.String eventType) throws DOMException;
  public Event createEvent(java.lang.String eventType) throws DOMException {
    long pNative = createEvent(_key_ ,eventType);
    if (pNative == 0) return null;
    // Native code creates the event first; the wrapper is then picked by comparing eventType
    // case-insensitively with six module names, so "mouseevents" gives MouseEventImpl, while any
    // other name that native code accepts, such as "Events", falls through to the plain EventImpl.
    if ( eventType.equalsIgnoreCase("UIEvents") ) return new UIEventImpl(pNative);
    if ( eventType.equalsIgnoreCase("MouseEvents") ) return new MouseEventImpl(pNative);
    if ( eventType.equalsIgnoreCase("MutationEvents") ) return new MutationEventImpl(pNative);
    if ( eventType.equalsIgnoreCase("AEditEvents") ) return new AEditEventImpl(pNative);
    if ( eventType.equalsIgnoreCase("ADocumentEvents") ) return new ADocumentEventImpl(pNative);
    if ( eventType.equalsIgnoreCase("ADocumentEntityEvents") ) return new ADocumentEntityEventImpl(pNative);
    return new EventImpl(pNative);
}
  private native static int getAclId(long _key_);
  public int getAclId() {
    return getAclId(_key_);
}
  private native static long getInsertionPoint(long _key_);
  public Range getInsertionPoint() {
    long pNative = getInsertionPoint(_key_);
    if (pNative == 0) return null;
    return new RangeImpl(pNative);
}
  private native static void setInsertionPoint(long _key_,long range) throws DOMException;
  public void setInsertionPoint(Range range) throws DOMException {
    // range must be a RangeImpl; only its handle is passed, and null or another Range
    // implementation fails in Java with NullPointerException or ClassCastException before native
    // code sees it; setTextSelection and setTableSelection unwrap their argument in the same way.
    setInsertionPoint(_key_ ,((RangeImpl)range).getKey());
}
  private native static long getTextSelection(long _key_);
  public Range getTextSelection() {
    long pNative = getTextSelection(_key_);
    if (pNative == 0) return null;
    return new RangeImpl(pNative);
}
  private native static void setTextSelection(long _key_,long range) throws DOMException;
  public void setTextSelection(Range range) throws DOMException {
    setTextSelection(_key_ ,((RangeImpl)range).getKey());
}
  private native static short getSelectionType(long _key_);
  public short getSelectionType() {
    return getSelectionType(_key_);
}
  private native static long getElementsByAttribute(long _key_,java.lang.String attributeName,java.lang.String attributeValue,short matchType) throws DOMException;
  public NodeList getElementsByAttribute(java.lang.String attributeName,java.lang.String attributeValue,short matchType) throws DOMException {
    // matchType is forwarded unchanged; no value is checked in Java, so any rejection arrives only
    // as a DOMException thrown from native code.
    long pNative = getElementsByAttribute(_key_ ,attributeName,attributeValue,matchType);
    if (pNative == 0) return null;
    return new NodeListImpl(pNative);
}
  private native static long getElementsByAttributeNS(long _key_,java.lang.String namespaceURI,java.lang.String localName,java.lang.String attributeValue,short matchType) throws DOMException;
  public NodeList getElementsByAttributeNS(java.lang.String namespaceURI,java.lang.String localName,java.lang.String attributeValue,short matchType) throws DOMException {
    long pNative = getElementsByAttributeNS(_key_ ,namespaceURI,localName,attributeValue,matchType);
    if (pNative == 0) return null;
    return new NodeListImpl(pNative);
}
  private native static long getOptionNames(long _key_);
  public StringList getOptionNames() {
    long pNative = getOptionNames(_key_);
    if (pNative == 0) return null;
    return new StringListImpl(pNative);
}
  private native static short getMarkupType(long _key_);
  public short getMarkupType() {
    return getMarkupType(_key_);
}
  private native static boolean getModified(long _key_);
  public boolean getModified() {
    return getModified(_key_);
}
  private native static void setModified(long _key_,boolean m);
  public void setModified(boolean m) {
    setModified(_key_ ,m);
}
  private native static java.lang.String getName(long _key_);
  public java.lang.String getName() {
    return getName(_key_);
}
  private native static void setName(long _key_,java.lang.String n);
  public void setName(java.lang.String n) {
    setName(_key_ ,n);
}
  private native static long getTables(long _key_);
  public TableObjectStore getTables() {
    // The table store is wrapped afresh on each call, so a TableObjectStore held by a caller is a
    // separate wrapper from one obtained later.
    long pNative = getTables(_key_);
    if (pNative == 0) return null;
    return new TableObjectStoreImpl(pNative);
}
  private native static long getTableSelection(long _key_);
  public TableTilePlex getTableSelection() {
    long pNative = getTableSelection(_key_);
    if (pNative == 0) return null;
    return new TableTilePlexImpl(pNative);
}
  private native static void setTableSelection(long _key_,long t);
  public void setTableSelection(TableTilePlex t) {
    setTableSelection(_key_ ,((TableTilePlexImpl)t).getKey());
}
  private native static boolean close(long _key_) throws AOMException;
  public boolean close() throws AOMException {
    // Returns native code's boolean as is; this class keeps using the same _key_ afterwards and
    // does nothing itself to block later calls.
    return close(_key_);
}
  private native static void save(long _key_,int iFlags,java.lang.String fileName,java.lang.String encoding,java.lang.String publicId,java.lang.String systemId) throws AOMException;
  /**
   * Every shorter save overload funnels into this one, filling each omitted trailing argument with
   * null, and save() also passes 0 for iFlags; for example save(1, name) becomes save(1, name,
   * null, null, null).
   */
  public void save(int iFlags,java.lang.String fileName,java.lang.String encoding,java.lang.String publicId,java.lang.String systemId) throws AOMException {
    save(_key_ ,iFlags,fileName,encoding,publicId,systemId);
}
  public void save(int iFlags,java.lang.String fileName,java.lang.String encoding,java.lang.String publicId) throws AOMException {
    this.save(iFlags,fileName,encoding,publicId,null);
}
  public void save(int iFlags,java.lang.String fileName,java.lang.String encoding) throws AOMException {
    this.save(iFlags,fileName,encoding,null,null);
}
  public void save(int iFlags,java.lang.String fileName) throws AOMException {
    this.save(iFlags,fileName,null,null,null);
}
  public void save(int iFlags) throws AOMException {
    this.save(iFlags,null,null,null,null);
}
  public void save() throws AOMException {
    this.save(0,null,null,null,null);
}
  private native static java.lang.String getOption(long _key_,java.lang.String name);
  public java.lang.String getOption(java.lang.String name) {
    // Returns the native string directly; setOption declares AOMException for rejected names or
    // values while getOption declares no checked exception.
    return getOption(_key_ ,name);
}
  private native static void setOption(long _key_,java.lang.String name,java.lang.String value) throws AOMException;
  public void setOption(java.lang.String name,java.lang.String value) throws AOMException {
    setOption(_key_ ,name,value);
}
  private native static void undo(long _key_) throws AOMException;
  /**
   * undo, redo, undoBoundary and undoClear keep no Java-side state; each is a direct native call
   * on the handle, and undo and redo report failure only as AOMException.
   */
  public void undo() throws AOMException {
    undo(_key_);
}
  private native static void undoBoundary(long _key_,java.lang.String name);
  public void undoBoundary(java.lang.String name) {
    undoBoundary(_key_ ,name);
}
  /**
   * Passes null as the boundary name, leaving any naming to native code.
   */
  public void undoBoundary() {
    this.undoBoundary(null);
}
  private native static void undoClear(long _key_);
  public void undoClear() {
    undoClear(_key_);
}
  private native static void redo(long _key_) throws AOMException;
  public void redo() throws AOMException {
    redo(_key_);
}
  private native static void editBegin(long _key_);
  public void editBegin() {
    // Nothing in Java pairs editBegin with editEnd: there is no counter or check, so balancing the
    // two calls on every path, including after an exception, is up to the caller.
    editBegin(_key_);
}
  private native static void editEnd(long _key_,boolean ok);
  public void editEnd(boolean ok) {
    editEnd(_key_ ,ok);
}
  private native static short canRenameNode(long _key_,long n,java.lang.String namespaceURI,java.lang.String qualifiedName);
  public short canRenameNode(Node n,java.lang.String namespaceURI,java.lang.String qualifiedName) {
    // The short result is passed back exactly as native code produces it, with no mapping in Java.
    return canRenameNode(_key_ ,((NodeImpl)n).getKey(),namespaceURI,qualifiedName);
}
  private native static java.lang.String getDirectory(long _key_);
  public java.lang.String getDirectory() {
    return getDirectory(_key_);
}
  private native static long getCMSObjects(long _key_) throws CMSException;
  public CMSObjectList getCMSObjects() throws CMSException {
    // CMSException may come from native code; a zero handle still becomes null rather than an
    // exception.
    long pNative = getCMSObjects(_key_);
    if (pNative == 0) return null;
    return new CMSObjectListImpl(pNative);
}
  private native static java.lang.String generateEntityName(long _key_,java.lang.String entType) throws CMSException;
  public java.lang.String generateEntityName(java.lang.String entType) throws CMSException {
    return generateEntityName(_key_ ,entType);
}
  public java.lang.String generateEntityName() throws CMSException {
    // Delegates with a null entity type, so native code alone decides the name.
    return this.generateEntityName(null);
}
  private native static long cloneDocument(long _key_,int iFlags) throws CMSException;
  public Document cloneDocument(int iFlags) throws CMSException {
    long pNative = cloneDocument(_key_ ,iFlags);
    if (pNative == 0) return null;
    // The clone is wrapped as a new DocumentImpl around its own handle; cloneDocument() is
    // cloneDocument(0).
    return new DocumentImpl(pNative);
}
  public Document cloneDocument() throws CMSException {
    return cloneDocument(0);
}
  private native static long getProperties(long _key_);
  public PropertyMap getProperties() {
    long pNative = getProperties(_key_);
    if (pNative == 0) return null;
    return new PropertyMapImpl(pNative);
}
  private native static int modifyReferences(long _key_,long propmap,int iErrorPolicy) throws AOMException;
  public int modifyReferences(PropertyMap propmap,int iErrorPolicy) throws AOMException {
    // propmap must be a PropertyMapImpl, unwrapped through getKey; iErrorPolicy and the int result
    // pass through unchanged.
    return modifyReferences(_key_ ,((PropertyMapImpl)propmap).getKey(),iErrorPolicy);
}
  private native static boolean getContinuousValidityChecking(long _key_);
  public boolean getContinuousValidityChecking() {
    return getContinuousValidityChecking(_key_);
}
  private native static void setContinuousValidityChecking(long _key_,boolean value) throws DOMException,ExceptionVAL;
  public void setContinuousValidityChecking(boolean validationFlag) throws DOMException,ExceptionVAL {
    setContinuousValidityChecking(_key_ ,validationFlag);
}
  private native static long getDefinedElements(long _key_,java.lang.String namespaceURI);
  public NameList getDefinedElements(java.lang.String namespaceURI) {
    long pNative = getDefinedElements(_key_ ,namespaceURI);
    if (pNative == 0) return null;
    // The handle is wrapped as NameListImpl; namespaceURI, including null, is forwarded as given.
    return new NameListImpl(pNative);
}
  private native static short validateDocument(long _key_);
  public short validateDocument() {
    return validateDocument(_key_);
}

  private native static long adoptNode(long _key_,long source) throws DOMException;
  public Node adoptNode(Node source) throws DOMException {
    long pNative = adoptNode(_key_ ,((NodeImpl)source).getKey());
    if (pNative == 0) return null;
    return NodeImpl.makeNode(pNative);
  }
  private native static DOMConfiguration getDomConfig(long _key_);
  public DOMConfiguration getDomConfig() {
    // Unlike the other accessors, native code returns the DOMConfiguration object itself rather
    // than a handle, so no zero check or wrapping happens and whatever native code returns, null
    // included, reaches the caller.
    return getDomConfig(_key_);
  }
  private native static String getInputEncoding(long _key_);
  public String getInputEncoding() {
    return getInputEncoding(_key_);
  }
  private native static boolean getStrictErrorChecking(long _key_);
  public boolean getStrictErrorChecking() {
    return getStrictErrorChecking(_key_);
  }
  private native static void setStrictErrorChecking(long _key_,boolean strictErrorChecking);
  public void setStrictErrorChecking(boolean strictErrorChecking) {
    setStrictErrorChecking(_key_, strictErrorChecking);
  }
  private native static String getXmlEncoding(long _key_);
  public String getXmlEncoding() {
    return getXmlEncoding(_key_);
  }
  private native static boolean getXmlStandalone(long _key_);
  public boolean getXmlStandalone() {
    return getXmlStandalone(_key_);
  }
  private native static void setXmlStandalone(long _key_,boolean xmlStandalone) throws DOMException;
  public void setXmlStandalone(boolean xmlStandalone) throws DOMException {
    setXmlStandalone(_key_, xmlStandalone);
  }
  private native static String getXmlVersion(long _key_);
  public String getXmlVersion() {
    return getXmlVersion(_key_);
  }
  private native static void setXmlVersion(long _key_,java.lang.String xmlVersion) throws DOMException;
  public void setXmlVersion(java.lang.String xmlVersion) throws DOMException {
    setXmlVersion(_key_, xmlVersion);
  }
  private native static void normalizeDocument(long _key_);
  public void normalizeDocument() {
    // Runs entirely in native code; wrappers obtained earlier are not refreshed by this call.
    normalizeDocument(_key_);
  }

}
