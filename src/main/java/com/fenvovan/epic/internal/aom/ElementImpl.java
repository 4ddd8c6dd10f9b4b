/*
 * Exposes an element held by native code through three interfaces: the W3C DOM Element, the
 * AElement table and internal-attribute calls, and the DOM validation ElementEditVAL checks. Each
 * public method passes the inherited _key_ and its own arguments to a private static native method
 * of the same name. Apart from getSchemaTypeInfo, every native call that yields an object returns
 * a long key instead. A zero key becomes null, and any other key is wrapped in a new instance of
 * the matching implementation class on every call. Attr and Node arguments are unwrapped the other
 * way, by casting them and reading their key.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.AElement;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.internal.aom.table.TableCellImpl;
import com.fenvovan.epic.internal.aom.table.TableColumnImpl;
import com.fenvovan.epic.internal.aom.table.TableGridImpl;
import com.fenvovan.epic.internal.aom.table.TableRowImpl;
import com.fenvovan.epic.internal.aom.table.TableRuleImpl;
import com.fenvovan.epic.internal.aom.table.TableSetImpl;
import com.fenvovan.epic.table.TableCell;
import com.fenvovan.epic.table.TableColumn;
import com.fenvovan.epic.table.TableGrid;
import com.fenvovan.epic.table.TableRow;
import com.fenvovan.epic.table.TableRule;
import com.fenvovan.epic.table.TableSet;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NameList;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;
import org.w3c.dom.validation.ElementEditVAL;

public class ElementImpl extends NodeImpl implements Element, AElement, ElementEditVAL {

	/**
	 * The key is passed up to NodeImpl, and every method below reads it back through the inherited
	 * _key_ field, so a wrapper is bound to one native element for its whole life.
	 */
	public ElementImpl(long key) {
		super(key);
	}

	/**
	 * The native counterparts are static and take the element key as their first argument, so the
	 * Java object holds no state beyond that key.
	 */
	private static native String getTagName(long key);

	public String getTagName() {
		return getTagName(_key_);
	}

	private static native String getAttribute(long key, String name);

	public String getAttribute(String name) {
		return getAttribute(_key_, name);
	}

	private static native void setAttribute(long key, String name, String value) throws DOMException;

	public void setAttribute(String name, String value) throws DOMException {
		setAttribute(_key_, name, value);
	}

	private static native void removeAttribute(long key, String name) throws DOMException;

	public void removeAttribute(String name) throws DOMException {
		removeAttribute(_key_, name);
	}

	private static native long getAttributeNode(long key, String name);
	
	public Attr getAttributeNode(String name) {
		// A zero key is reported as null. Any other key gets a fresh AttrImpl, so two calls for
		// the same attribute return two separate wrapper objects.
		long ret = getAttributeNode(_key_, name);
		if (ret == 0L)
			return null;
		return new AttrImpl(ret);
	}

	private static native long setAttributeNode(long key, long newAttr) throws DOMException;

	public Attr setAttributeNode(Attr newAttr) throws DOMException {
		// newAttr must be an AttrImpl, or the cast throws ClassCastException before any native
		// call is made. A null argument throws NullPointerException at getKey.
		long ret = setAttributeNode(_key_, ((AttrImpl) newAttr).getKey());
		// Zero maps to null. In DOM terms, a non-null result is the attribute node that the new
		// one replaced.
		if (ret == 0L)
			return null;
		return new AttrImpl(ret);
	}

	private static native long removeAttributeNode(long key, long oldAttr) throws DOMException;

	public Attr removeAttributeNode(Attr oldAttr) throws DOMException {
		// The same unwrapping rule applies: only an AttrImpl is accepted, and null fails at getKey
		// before native code runs.
		long ret = removeAttributeNode(_key_, ((AttrImpl) oldAttr).getKey());
		if (ret == 0L)
			return null;
		return new AttrImpl(ret);
	}

	private static native long getElementsByTagName(long key, String name);
	
	public NodeList getElementsByTagName(String name) {
		// The native side returns a key for a node list, which is wrapped in NodeListImpl. A zero
		// key yields null rather than an empty list.
		long ret = getElementsByTagName(_key_, name);
		if (ret == 0L)
			return null;
		return new NodeListImpl(ret);
	}

	private static native String getAttributeNS(long key, String namespaceURI, String localName);

	public String getAttributeNS(String namespaceURI, String localName) {
		return getAttributeNS(_key_, namespaceURI, localName);
	}

	private static native void setAttributeNS(long key, String namespaceURI, String qualifiedName, String value) throws DOMException;

	public void setAttributeNS(String namespaceURI, String qualifiedName, String value) throws DOMException {
		setAttributeNS(_key_, namespaceURI, qualifiedName, value);
	}

	private static native void removeAttributeNS(long key, String namespaceURI, String localName) throws DOMException;

	public void removeAttributeNS(String namespaceURI, String localName) throws DOMException {
		removeAttributeNS(_key_, namespaceURI, localName);
	}

	private static native long getAttributeNodeNS(long key, String namespaceURI, String localName);
	
	public Attr getAttributeNodeNS(String namespaceURI, String localName) {
		long ret = getAttributeNodeNS(_key_, namespaceURI, localName);
		if (ret == 0L)
			return null;
		return new AttrImpl(ret);
	}

	private static native long setAttributeNodeNS(long key, long newAttr) throws DOMException;
	
	public Attr setAttributeNodeNS(Attr newAttr) throws DOMException {
		// The namespace-aware setter unwraps its argument exactly like setAttributeNode, so it has
		// the same AttrImpl precondition.
		long ret = setAttributeNodeNS(_key_, ((AttrImpl) newAttr).getKey());
		if (ret == 0L)
			return null;
		return new AttrImpl(ret);
	}
	
	private static native long getElementsByTagNameNS(long key, String namespaceURI, String localName);
		
	public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {
		long ret = getElementsByTagNameNS(_key_, namespaceURI, localName);
		if (ret == 0L)
			return null;
		return new NodeListImpl(ret);
	}

	private static native boolean hasAttribute(long key, String name);
	
	public boolean hasAttribute(String name) {
		return hasAttribute(_key_, name);
	}

	private static native boolean hasAttributeNS(long key, String namespaceURI, String localName);
	
	public boolean hasAttributeNS(String namespaceURI, String localName) {
		return hasAttributeNS(_key_, namespaceURI, localName);
	}
	
	private static native void setIdAttribute(long key, String name, boolean isId) throws DOMException;
	
	public void setIdAttribute(String name, boolean isId) throws DOMException {
		setIdAttribute(_key_, name, isId);
	}
	
	private static native void setIdAttributeNS(long key, String namespaceURI, String localName, boolean isId) throws DOMException;
	
	public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) throws DOMException {
		setIdAttributeNS(_key_, namespaceURI, localName, isId);
	}

	private static native void setIdAttributeNode(long key, long attr, boolean isId) throws DOMException;
	
	public void setIdAttributeNode(Attr attr, boolean isId) throws DOMException {
		// The attribute is unwrapped to its key, and nothing is returned. Any DOMException comes
		// straight from the native call.
		setIdAttributeNode(_key_, ((AttrImpl) attr).getKey(), isId);
	}

	private static native boolean isTableMarkup(long key);

	/**
	 * The result comes straight from native code; nothing is cached on the Java side.
	 */
	public boolean isTableMarkup() {
		return isTableMarkup(_key_);
	}
	
	private static native short getTagContentType(long key);

	public short getTagContentType() {
		return getTagContentType(_key_);
	}

	private static native long getElementsByAttribute(long key, java.lang.String name, java.lang.String value, short match) throws DOMException;

	public NodeList getElementsByAttribute(java.lang.String name, java.lang.String value,
			short match) throws DOMException {
		// The match value is passed to native code unchanged, and its meaning is defined there. A
		// zero list key is returned as null.
		long ret = getElementsByAttribute(_key_, name, value, match);
		if (ret == 0L)
			return null;
		return new NodeListImpl(ret);
	}

	private static native long getElementsByAttributeNS(long key, java.lang.String namespaceURI, java.lang.String localName,
			java.lang.String value, short match) throws DOMException;

	public NodeList getElementsByAttributeNS(java.lang.String namespaceURI, java.lang.String localName,
			java.lang.String value, short match) throws DOMException {
		// This works like getElementsByAttribute, but the attribute is identified by namespace URI
		// and local name.
		long ret = getElementsByAttributeNS(_key_, namespaceURI, localName, value, match);
		if (ret == 0L)
			return null;
		return new NodeListImpl(ret);
	}

	private static native long getTableSet(long key);

	public TableSet getTableSet() {
		// Each of the six table getters follows this pattern. A zero key means null, and any other
		// key is wrapped in the table implementation class matching the return type.
		long ret = getTableSet(_key_);
		if (ret == 0L)
			return null;
		return new TableSetImpl(ret);
	}

	private static native long getTableGrid(long key);

	public TableGrid getTableGrid() {
		long ret = getTableGrid(_key_);
		if (ret == 0L)
			return null;
		return new TableGridImpl(ret);
	}

	private static native long getTableCell(long key);

	public TableCell getTableCell() {
		long ret = getTableCell(_key_);
		if (ret == 0L)
			return null;
		return new TableCellImpl(ret);
	}

	private static native long getTableColumn(long key);

	public TableColumn getTableColumn() {
		long ret = getTableColumn(_key_);
		if (ret == 0L)
			return null;
		return new TableColumnImpl(ret);
	}

	private static native long getTableRow(long key);

	public TableRow getTableRow() {
		long ret = getTableRow(_key_);
		if (ret == 0L)
			return null;
		return new TableRowImpl(ret);
	}

	private static native long getTableRule(long key);

	public TableRule getTableRule() {
		long ret = getTableRule(_key_);
		if (ret == 0L)
			return null;
		return new TableRuleImpl(ret);
	}

	private static native String getInternalAttribute(long key, String name);

	public String getInternalAttribute(String name) {
		// Internal attributes are read through their own native entry point, separate from the DOM
		// getAttribute path.
		return getInternalAttribute(_key_, name);
	}

	private static native long getInternalAttributes(long key, boolean valuesAsString);

	public PropertyMap getInternalAttributes(boolean valuesAsString) {
		// The valuesAsString flag is forwarded as is. The returned map key is wrapped in
		// PropertyMapImpl, or reported as null when it is zero.
		long ret = getInternalAttributes(_key_, valuesAsString);
		if (ret == 0L)
			return null;
		return new PropertyMapImpl(ret);
	}

	private static native boolean setInternalAttribute(long key, String attributeName, String value);

	public boolean setInternalAttribute(String attributeName, String value) {
		// The boolean outcome comes from native code unchanged; no exception is declared for this
		// path.
		return setInternalAttribute(_key_, attributeName, value);
	}

	private static native boolean removeInternalAttribute(long key, String attributeName);

	public boolean removeInternalAttribute(String attributeName) {
		return removeInternalAttribute(_key_, attributeName);
	}

	private static native long getAllowedChildren(long key);

	public NameList getAllowedChildren() {
		// The seven getAllowed and getRequired methods all wrap a native NameList key in a new
		// NameListImpl. When that wrapper is collected, its finalize hands the key to the native
		// dispose.
		long ret = getAllowedChildren(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native long getAllowedFirstChildren(long key);

	public NameList getAllowedFirstChildren() {
		long ret = getAllowedFirstChildren(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native long getAllowedParents(long key);

	public NameList getAllowedParents() {
		long ret = getAllowedParents(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native long getAllowedNextSiblings(long key);

	public NameList getAllowedNextSiblings() {
		long ret = getAllowedNextSiblings(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native long getAllowedPreviousSiblings(long key);

	public NameList getAllowedPreviousSiblings() {
		long ret = getAllowedPreviousSiblings(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native long getAllowedAttributes(long key);

	public NameList getAllowedAttributes() {
		long ret = getAllowedAttributes(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native long getRequiredAttributes(long key);

	public NameList getRequiredAttributes() {
		long ret = getRequiredAttributes(_key_);
		if (ret == 0L)
			return null;
		return new NameListImpl(ret);
	}

	private static native short getContentType(long key);

	public short getContentType() {
		// The content type code is returned as produced natively, with no translation to Java
		// constants.
		return getContentType(_key_);
	}

	private static native short canSetTextContent(long key, String textContent);
	
	public short canSetTextContent(String textContent) {
		// Each canSet and canRemove check returns the native short code untouched. None of them
		// changes the element.
		return canSetTextContent(_key_, textContent);
	}

	private static native short canSetAttribute(long key, String name, String value);
	
	public short canSetAttribute(String name, String value) {
		return canSetAttribute(_key_, name, value);
	}

	private static native short canSetAttributeNode(long key, long newAttr);
	
	public short canSetAttributeNode(Attr newAttr) {
		// This check has the same precondition as setAttributeNode: the argument must be an
		// AttrImpl and must not be null.
		return canSetAttributeNode(_key_, ((AttrImpl) newAttr).getKey());
	}

	private static native short canSetAttributeNS(long key, String namespaceURI, String localName, String value);
	
	public short canSetAttributeNS(String namespaceURI, String localName, String value) {
		return canSetAttributeNS(_key_, namespaceURI, localName, value);
	}

	private static native short canRemoveAttribute(long key, String name);
	
	public short canRemoveAttribute(String name) {
		return canRemoveAttribute(_key_, name);
	}

	private static native short canRemoveAttributeNS(long key, String namespaceURI, String localName);
	
	public short canRemoveAttributeNS(String namespaceURI, String localName) {
		return canRemoveAttributeNS(_key_, namespaceURI, localName);
	}

	private static native short canRemoveAttributeNode(long key, long oldAttr);
	
	public short canRemoveAttributeNode(Node oldAttr) {
		// Unlike the other Attr unwrapping, this casts to NodeImpl, so any NodeImpl wrapper passes
		// the Java-side cast.
		return canRemoveAttributeNode(_key_, ((NodeImpl) oldAttr).getKey());
	}

	private static native short isElementDefined(long key, String name);
	
	public short isElementDefined(String name) {
		// The name is only checked against the native definitions; the element is not modified.
		return isElementDefined(_key_, name);
	}

	private static native short isElementDefinedNS(long key, String namespaceURI, String localName);
	
	public short isElementDefinedNS(String namespaceURI, String localName) {
		return isElementDefinedNS(_key_, namespaceURI, localName);
	}

	/**
	 * The only object-returning method here that receives a Java object directly from native code,
	 * so there is no zero-key-to-null mapping.
	 */
	private static native TypeInfo getSchemaTypeInfo(long key);
	public TypeInfo getSchemaTypeInfo() {
		return getSchemaTypeInfo(_key_);
	}

}
