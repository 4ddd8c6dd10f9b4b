/*
 * Queries the validation-guided editing interface of book documents against the DTD in Book. The
 * tests cover which children, siblings and attributes are allowed, whether an edit would keep the
 * document valid, whole-document and per-node validity, and continuous checking that rejects
 * invalid edits. A document opened without a DTD answers VAL_UNKNOWN or null.
 */
package com.fenvovan.epic.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.w3c.dom.validation.NodeEditVAL.VAL_FALSE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_INCOMPLETE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_SCHEMA;
import static org.w3c.dom.validation.NodeEditVAL.VAL_TRUE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_UNKNOWN;

import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.ElementImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.DOMException;
import org.w3c.dom.NameList;
import org.w3c.dom.validation.CharacterDataEditVAL;
import org.w3c.dom.validation.ExceptionVAL;

public class GuidedEditingTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Joins the names with commas; an empty list gives "".
   */
  private static String names(NameList l) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < l.getLength(); i++)
      b.append(i == 0 ? "" : ",").append(l.getName(i));
    return b.toString();
  }

  private static ElementImpl first(DocumentImpl doc, String name) {
    return (ElementImpl) doc.getElementsByTagName(name).item(0);
  }

  @Test
  public void contentModelAllowsAParaAndRefusesASecondTitle() throws Exception {
    DocumentImpl doc = Book.open(folder);
    ElementImpl section = first(doc, "section");
    // The model (title, para*) lists title and para as children. Because the title already exists,
    // only another para may be appended, and removing the required title is refused.
    assertEquals("title,para", names(section.getAllowedChildren()));
    assertEquals(VAL_TRUE, section.canAppendChild(doc.createElement("para")));
    assertEquals(VAL_FALSE, section.canAppendChild(doc.createElement("title")));
    assertEquals(VAL_FALSE, section.canRemoveChild(first(doc, "title")));
    // Non-whitespace text is refused in element content, while whitespace-only text is allowed.
    assertEquals(VAL_FALSE, section.canInsertBefore(doc.createTextNode("text"), null));
    assertEquals(VAL_TRUE, section.canInsertBefore(doc.createTextNode(" \n"), null));
    assertEquals("para", names(first(doc, "title").getAllowedNextSiblings()));
    assertEquals("title", names(section.getAllowedFirstChildren()));
    // Renaming the para to title would give the section two titles.
    assertEquals(VAL_FALSE, doc.canRenameNode(first(doc, "para"), null, "title"));
  }

  @Test
  public void attributesFollowTheirDeclarations() throws Exception {
    DocumentImpl doc = Book.open(folder);
    ElementImpl section = first(doc, "section");
    // id is declared #REQUIRED, so it is listed and cannot be removed.
    assertEquals("id", names(section.getRequiredAttributes()));
    assertEquals(VAL_TRUE, section.canSetAttribute("id", "s2"));
    // An ID value must be an XML name, which cannot start with a digit, so "2s" is refused while
    // "s2" is accepted; the undeclared attribute kind is refused too.
    assertEquals(VAL_FALSE, section.canSetAttribute("id", "2s"));
    assertEquals(VAL_FALSE, section.canSetAttribute("kind", "x"));
    assertEquals(VAL_FALSE, section.canRemoveAttribute("id"));
  }

  @Test
  public void textEditsInElementContentAreRefused() throws Exception {
    DocumentImpl doc = Book.open(folder, "<book>\n<section id=\"s1\"><title>T</title></section></book>");
    // The first child of book is the newline text before section, which sits in element content.
    CharacterDataEditVAL space = (CharacterDataEditVAL) doc.getDocumentElement().getFirstChild();
    assertEquals(VAL_TRUE, space.isWhitespaceOnly());
    assertEquals(VAL_FALSE, space.canAppendData("x"));
    assertEquals(VAL_TRUE, ((CharacterDataEditVAL) first(doc, "title").getFirstChild()).canSetData("Title"));
    try {
      // The newline text has length 1, so offset 5 is out of range and throws instead of
      // answering.
      space.canDeleteData(5, 1);
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.INDEX_SIZE_ERR, e.code);
    }
  }

  @Test
  public void validationFindsTheInvalidDocument() throws Exception {
    DocumentImpl good = Book.open(folder);
    assertEquals(VAL_TRUE, good.validateDocument());
    DocumentImpl bad = Book.open(folder,
        "<book><section id=\"s1\"><title>T</title><para/><title>U</title></section></book>");
    assertEquals(VAL_FALSE, bad.validateDocument());
    // Even checked for incomplete content, the section is invalid, while the para on its own
    // passes a schema check.
    assertEquals(VAL_FALSE, first(bad, "section").nodeValidity(VAL_INCOMPLETE));
    assertEquals(VAL_TRUE, first(bad, "para").nodeValidity(VAL_SCHEMA));
    try {
      // Continuous checking can only be switched on for a document that is already valid.
      bad.setContinuousValidityChecking(true);
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.VALIDATION_ERR, e.code);
    }
    good.setContinuousValidityChecking(true);
    try {
      // With checking on, the second title is refused and the section keeps its two children,
      // title and para.
      first(good, "section").appendChild(good.createElement("title"));
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.VALIDATION_ERR, e.code);
    }
    assertEquals(2, first(good, "section").getChildNodes().getLength());
  }

  @Test
  public void withoutADtdTheAnswersAreUnknown() throws Exception {
    DocumentImpl doc = Book.open(folder, "<notes><note>a</note></notes>");
    ElementImpl note = first(doc, "note");
    assertEquals(VAL_UNKNOWN, doc.validateDocument());
    assertEquals(VAL_UNKNOWN, note.canAppendChild(doc.createElement("x")));
    assertNull(note.getAllowedChildren());
    assertNull(doc.getDefinedElements(null));
    // Well-formedness can still be checked without a DTD.
    assertEquals(VAL_TRUE, note.nodeValidity(org.w3c.dom.validation.NodeEditVAL.VAL_WF));
    try {
      // Continuous checking needs a schema, and here it throws ExceptionVAL instead of
      // DOMException.
      doc.setContinuousValidityChecking(true);
      fail();
    } catch (ExceptionVAL e) {
      assertEquals(ExceptionVAL.NO_SCHEMA_AVAILABLE_ERR, e.code);
    }
  }
}
