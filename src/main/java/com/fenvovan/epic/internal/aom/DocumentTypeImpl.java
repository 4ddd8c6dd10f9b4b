/*
 * Exposes a native document type declaration through DocumentType and ADocumentType: names,
 * identifiers, internal subset, entity and notation maps, and queries about table models. Each
 * public method forwards the inherited handle _key_ and its arguments to a private static native
 * method of the same name. String and boolean results pass straight through, while long results
 * are handles that become null on zero or a new wrapper otherwise.
 */
package com.fenvovan.epic.internal.aom;

import com.fenvovan.epic.ADocumentType;
import com.fenvovan.epic.StringList;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;

public class DocumentTypeImpl extends NodeImpl implements 
        DocumentType, ADocumentType
{
  /**
   * Wraps the handle without checking it; DocumentImpl.getDoctype only calls this with a nonzero
   * value.
   */
  public DocumentTypeImpl(long pNative)  { super(pNative); }

  private native static java.lang.String getName(long _key_);
  public java.lang.String getName() {
    return getName(_key_);
}
  private native static long getEntities(long _key_);
  /**
   * Entities and notations are both wrapped as NamedNodeMapImpl, a fresh wrapper per call.
   */
  public NamedNodeMap getEntities() {
    long pNative = getEntities(_key_);
    if (pNative == 0) return null;
    return new NamedNodeMapImpl(pNative);
}
  private native static long getNotations(long _key_);
  public NamedNodeMap getNotations() {
    long pNative = getNotations(_key_);
    if (pNative == 0) return null;
    return new NamedNodeMapImpl(pNative);
}
  private native static java.lang.String getPublicId(long _key_);
  public java.lang.String getPublicId() {
    return getPublicId(_key_);
}
  private native static java.lang.String getSystemId(long _key_);
  public java.lang.String getSystemId() {
    return getSystemId(_key_);
}
  private native static java.lang.String getInternalSubset(long _key_);
  public java.lang.String getInternalSubset() {
    return getInternalSubset(_key_);
}
  private native static java.lang.String getDoctypeURI(long _key_);
  public java.lang.String getDoctypeURI() {
    return getDoctypeURI(_key_);
}
  private native static long getTableModels(long _key_);
  public StringList getTableModels() {
    // Each list comes back as a handle wrapped in StringListImpl, or null when native code returns
    // zero.
    long pNative = getTableModels(_key_);
    if (pNative == 0) return null;
    return new StringListImpl(pNative);
}
  private native static long tableModelWrappers(long _key_,java.lang.String tableModel);
  /**
   * tableModel is forwarded unchecked to native code; none of the tableModel queries keep any Java
   * state between calls.
   */
  public StringList tableModelWrappers(java.lang.String tableModel) {
    long pNative = tableModelWrappers(_key_ ,tableModel);
    if (pNative == 0) return null;
    return new StringListImpl(pNative);
}
  private native static long tableModelTags(long _key_,java.lang.String tableModel);
  public StringList tableModelTags(java.lang.String tableModel) {
    long pNative = tableModelTags(_key_ ,tableModel);
    if (pNative == 0) return null;
    return new StringListImpl(pNative);
}
  private native static boolean tableModelSupport(long _key_,java.lang.String tableModel,java.lang.String tag);
  /**
   * Returns native code's boolean directly, with no null case.
   */
  public boolean tableModelSupport(java.lang.String tableModel,java.lang.String tag) {
    return tableModelSupport(_key_ ,tableModel,tag);
}
  private native static long tableModelCells(long _key_,java.lang.String tableModel,boolean forCopy);
  public StringList tableModelCells(java.lang.String tableModel,boolean forCopy) {
    // forCopy is forwarded unchanged, so its effect on the returned list is decided by native
    // code.
    long pNative = tableModelCells(_key_ ,tableModel,forCopy);
    if (pNative == 0) return null;
    return new StringListImpl(pNative);
}
  private native static java.lang.String tableModelRow(long _key_,java.lang.String tableModel,boolean forCopy);
  public java.lang.String tableModelRow(java.lang.String tableModel,boolean forCopy) {
    return tableModelRow(_key_ ,tableModel,forCopy);
}
  private native static long tableModelTables(long _key_,java.lang.String tableModel);
  public StringList tableModelTables(java.lang.String tableModel) {
    long pNative = tableModelTables(_key_ ,tableModel);
    if (pNative == 0) return null;
    return new StringListImpl(pNative);
}
  private native static java.lang.String tableModelTableTitle(long _key_,java.lang.String tableModel);
  public java.lang.String tableModelTableTitle(java.lang.String tableModel) {
    return tableModelTableTitle(_key_ ,tableModel);
}
  private native static java.lang.String getDoctypeName(long _key_);
  /**
   * A separate native call from getName; this class does not relate the two results.
   */
  public java.lang.String getDoctypeName() {
    return getDoctypeName(_key_);
}
}
