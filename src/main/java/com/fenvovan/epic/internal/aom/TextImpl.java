/*
 * Adds Text operations to the character-data wrapper; splitText and replaceWholeText get a node
 * key back from native code and rewrap it through NodeImpl.makeNode.
 */
package com.fenvovan.epic.internal.aom;

import org.w3c.dom.DOMException;
import org.w3c.dom.Text;

public class TextImpl extends CharacterDataImpl implements Text {

  public TextImpl(long key) {
    super(key);
  }

  // Text-specific methods

  static private native long splitText(long key, int position)
    throws DOMException;
  public Text splitText(int position) throws DOMException {
    long result = splitText(_key_, position);
    if (result == 0) return null;
    // The makeNode result is cast to Text, so null passes through but a wrapper of a non-Text
    // class would throw ClassCastException.
    return (Text)NodeImpl.makeNode(result);
  }

  static private native String getWholeText(long key);
  public String getWholeText() {
    return getWholeText(_key_);
  }

  static private native boolean isElementContentWhitespace(long key);
  public boolean isElementContentWhitespace() {
    return isElementContentWhitespace(_key_);
  }

  static private native long replaceWholeText(long key, String content) throws DOMException;
  public Text replaceWholeText(String content) throws DOMException {
    long node = replaceWholeText(_key_, content);
    if (node == 0) return null;
    return (Text)NodeImpl.makeNode(node);
  }

}
