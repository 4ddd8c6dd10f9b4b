/*
 * Exercises ranges over book documents: reading a range as text and markup, extracting and
 * deleting contents, and ranges that follow later edits. It also covers parsed-string insertion,
 * insertion with DTD-driven fixup, boundary errors, and the document's text selection and
 * insertion point. The markup helpers select all contents of a node and write them through the
 * editor range's markup writer.
 */
package com.fenvovan.epic.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvovan.epic.ADocument;
import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.ARange;
import com.fenvovan.epic.internal.aom.DocumentImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.DOMException;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.ranges.RangeException;

public class RangesTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static String markup(Node n) {
    return markup(n, 0);
  }

  /**
   * flags go straight to toMarkupStringEx; the one-argument form passes 0.
   */
  private static String markup(Node n, int flags) {
    Range r = ((DocumentImpl) n.getOwnerDocument()).createRange();
    r.selectNodeContents(n);
    return ((ARange) r).toMarkupStringEx(flags);
  }

  @Test
  public void rangeIsExtractedAndWrittenAsMarkup() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node para = doc.getElementsByTagName("para").item(0);
    Range r = doc.createRange();
    // The para holds "Hello ", an em with "big", and " world". Offset 2 in the first text and
    // offset 3 in the last give "llo " + "big" + " wo".
    r.setStart(para.getFirstChild(), 2);
    r.setEnd(para.getLastChild(), 3);
    assertEquals("llo big wo", r.toString());
    assertEquals("llo <em>big</em> wo", ((ARange) r).toMarkupString());
    assertEquals("<em></em>", ((ARange) r).getContextString());
    // The fragment holds the two partial texts and an em. The para keeps "He" and "rld" as two
    // text nodes, and the range collapses between them at para offset 1.
    DocumentFragment f = r.extractContents();
    assertEquals(3, f.getChildNodes().getLength());
    assertEquals("Herld", markup(para));
    assertTrue(r.getCollapsed());
    assertEquals(para, r.getStartContainer());
    assertEquals(1, r.getStartOffset());
  }

  @Test
  public void deletingInsideOneTextCollapsesTheRange() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node text = doc.getElementsByTagName("title").item(0).getFirstChild();
    Range r = doc.createRange();
    r.setStart(text, 1);
    // Offsets 1 to 4 of "Intro" cover "ntr".
    r.setEnd(text, 4);
    r.deleteContents();
    assertEquals("Io", text.getNodeValue());
    assertTrue(r.getCollapsed());
    assertEquals(1, r.getEndOffset());
    assertEquals("", r.toString());
  }

  @Test
  public void rangesAndInsertionPointFollowEdits() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node para = doc.getElementsByTagName("para").item(0), title = doc.getElementsByTagName("title").item(0);
    Range r = doc.createRange();
    // The range starts in section at offset 1, just after title. Inserting a para ahead of title
    // moves that offset to 2, while the selected content stays the same.
    r.selectNode(para);
    para.getParentNode().insertBefore(doc.createElement("para"), title);
    assertEquals(2, r.getStartOffset());
    assertEquals("Hello big world", r.toString());
    // Offset 5 is the end of "Intro"; when the text becomes "Int", the insertion point's offset
    // falls to 3, the new length.
    r.setStart(title.getFirstChild(), 5);
    doc.setInsertionPoint(r);
    ((Text) title.getFirstChild()).setData("Int");
    assertEquals(3, doc.getInsertionPoint().getStartOffset());
  }

  @Test
  public void insertingSplitsTextAndSurroundingWraps() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node para = doc.getElementsByTagName("para").item(0);
    Range r = doc.createRange();
    r.setStart(para.getFirstChild(), 1);
    r.setEnd(para.getFirstChild(), 4);
    // Offsets 1 to 4 of "Hello " wrap "ell" in a new em.
    r.surroundContents(doc.createElement("em"));
    // Collapsed to its end, the range receives the parsed markup and afterwards spans exactly what
    // was inserted.
    r.collapse(false);
    ((ARange) r).insertParsedString("<em>x</em>&amp;");
    assertEquals("<em>x</em>&amp;", ((ARange) r).toMarkupString());
    assertEquals("H<em>ell</em><em>x</em>&amp;o <em>big</em> world", markup(para));
    try {
      ((ARange) r).insertParsedString("<em>");
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.INVALID_ARGUMENT_ERR, e.code);
    }
  }

  @Test
  public void insertionWithFixupSplitsElementsTheDtdNeedsSplit() throws Exception {
    DocumentImpl doc = Book.open(folder, "<book><section id=\"s1\"><title>T</title><para>ab</para></section></book>");
    Node para = doc.getElementsByTagName("para").item(0);
    Element section = doc.createElement("section");
    section.setAttribute("id", "s2");
    section.appendChild(doc.createElement("title"));
    Range at = doc.createRange();
    // Offset 2 is the end of "ab" inside para.
    at.setStart(para.getFirstChild(), 2);
    ARange a = (ARange) at;
    // Plain insertion of a section inside para is refused, but insertion with fixup is accepted;
    // only em could be inserted there directly.
    assertEquals(org.w3c.dom.validation.NodeEditVAL.VAL_FALSE, a.canInsertNode(section));
    assertEquals(org.w3c.dom.validation.NodeEditVAL.VAL_TRUE, a.canInsertNodeWithFixup(section));
    assertEquals("[em]", names(a.getAllowedInsertElements()));
    // The returned range covers just the new section, which lands as a sibling after the first
    // section with the para text intact.
    Range inserted = a.insertNodeWithFixup(section);
    assertEquals("<section id=\"s2\"><title/></section>", ((ARange) inserted).toMarkupString());
    assertEquals("<section id=\"s1\"><title>T</title><para>ab</para></section><section id=\"s2\"><title/></section>",
        markup(doc.getDocumentElement()));
    // at and a are the same range object, so moving at changes what a tests. At offset 1, "b"
    // would remain past the insertion point, and fixup is refused.
    at.setStart(doc.getElementsByTagName("para").item(0).getFirstChild(), 1);
    assertEquals(org.w3c.dom.validation.NodeEditVAL.VAL_FALSE, a.canInsertNodeWithFixup(doc.createElement("section")));
  }

  /**
   * Same comma join as in the validation tests, but bracketed so an empty list shows as "[]".
   */
  private static String names(org.w3c.dom.NameList l) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < l.getLength(); i++)
      b.append(i == 0 ? "" : ",").append(l.getName(i));
    return "[" + b + "]";
  }

  @Test
  public void boundaryErrors() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Range r = doc.createRange();
    Node title = doc.getElementsByTagName("title").item(0);
    try {
      // title has a single text child, so offset 2 is past its child count.
      r.setStart(title, 2);
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.INDEX_SIZE_ERR, e.code);
    }
    try {
      // The document node has no parent, so no boundary can be placed before it.
      r.setStartBefore(doc);
      fail();
    } catch (RangeException e) {
      assertEquals(RangeException.INVALID_NODE_TYPE_ERR, e.code);
    }
    r.selectNode(title);
    // An end set before the current start collapses the range.
    r.setEnd(doc.getDocumentElement(), 0);
    assertTrue(r.getCollapsed());
    // After detach, reading the range throws INVALID_STATE_ERR.
    r.detach();
    try {
      r.getStartContainer();
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.INVALID_STATE_ERR, e.code);
    }
  }

  @Test
  public void selectionAndInsertionPoint() throws Exception {
    DocumentImpl doc = Book.open(folder);
    assertEquals(ADocument.NO_SELECTION, doc.getSelectionType());
    assertNull(doc.getTextSelection());
    // With no selection, the insertion point starts in the document element.
    assertEquals(doc.getDocumentElement(), doc.getInsertionPoint().getStartContainer());
    Range r = doc.createRange();
    r.selectNodeContents(doc.getElementsByTagName("title").item(0));
    doc.setTextSelection(r);
    assertEquals(ADocument.TEXT_SELECTION, doc.getSelectionType());
    assertEquals("Intro", doc.getTextSelection().toString());
    // A text selection over title's contents puts the insertion point at its end, offset 1.
    // Setting the insertion point from the same range clears the selection and uses its start,
    // offset 0.
    assertEquals(1, doc.getInsertionPoint().getStartOffset());
    doc.setInsertionPoint(r);
    assertEquals(ADocument.NO_SELECTION, doc.getSelectionType());
    assertEquals(0, doc.getInsertionPoint().getStartOffset());
  }
}
