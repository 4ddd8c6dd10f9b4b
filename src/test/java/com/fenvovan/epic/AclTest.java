/*
 * Tests Acl from Java: arguments passed to ACL functions, variables shared between execute, eval
 * and Application.run, error codes for syntax and runtime failures, and lookups that turn ACL ids
 * and OIDs back into documents, nodes and windows. Documents are read from small files in a
 * TemporaryFolder. The last test expects every lookup to give null once its window or document is
 * closed.
 */
package com.fenvovan.epic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import com.fenvovan.epic.ui.Window;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class AclTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void funcPassesQuotedArgumentsIntact() {
    // The argument holds a tab, double quotes, a dollar sign and a backslash, so the test shows
    // that none of them is interpreted on the way through.
    String arg = "tab\there \"quoted\" $dollar \\slash";
    assertEquals(arg, Acl.func("cat", arg));
    // substr counts from 1: the tenth character is the opening quote after "tab<TAB>here ", and
    // ten characters from there give the quoted word with its quotes, a space and the dollar sign.
    assertEquals("\"quoted\" $", Acl.func("substr", arg, "10", "10"));
  }

  @Test
  public void executeAndEvalShareVariables() {
    Acl.setVar("greeting", "a\"b$c");
    assertEquals("a\"b$c", Acl.getVar("greeting"));
    // Several statements, separated by a semicolon and a newline, run in one call; length of A"B$C
    // is 5 and index gives 4 because the dollar is its fourth character.
    assertTrue(Acl.execute("up = toupper(greeting); n = length(up)\nwhere = index(up, \"$\")"));
    assertEquals("A\"B$C", Acl.getVar("up"));
    // cat joins n, a space and where, giving 5 4.
    assertEquals("5 4", Acl.eval("cat(n, \" \", where)"));
    // Application.run executes ACL as well and reads and sets the same variables.
    Application.run("ran = cat(\"macro \", n)");
    assertEquals("macro 5", Acl.getVar("ran"));
  }

  @Test
  public void errorsHaveTheirCodes() {
    // An unclosed call fails to parse, while an unknown function or an unset variable only fails
    // when evaluated.
    assertCode(AclException.SYNTAX_ERR, "nosuch(");
    assertCode(AclException.RUNTIME_ERR, "nosuch()");
    assertCode(AclException.RUNTIME_ERR, "unsetvariable");
    try {
      // The missing separator before third makes the whole text fail to parse, so first is never
      // assigned.
      Acl.execute("first = \"1\"; second = \"2\" third");
      fail();
    } catch (AclException e) {
      assertEquals(AclException.SYNTAX_ERR, e.getCode());
      assertNull("a syntax error runs nothing", Acl.getVar("first"));
    }
  }

  /**
   * Expects eval of the text to throw an AclException with the given code; the text doubles as the
   * failure message.
   */
  private static void assertCode(short code, String acl) {
    try {
      Acl.eval(acl);
      fail(acl);
    } catch (AclException e) {
      assertEquals(acl, code, e.getCode());
    }
  }

  @Test
  public void lookupsByAclIdAndOid() throws Exception {
    File file = tmp.newFile("a.xml");
    Files.writeString(file.toPath(), "<doc><p>text</p></doc>");
    Document doc = Application.openDocument(file.getPath());
    // getDOMDocument accepts the document's ACL id as a string here and as an int below, where an
    // id no document has gives null.
    Document found = Acl.getDOMDocument(String.valueOf(((ADocument) doc).getAclId()));
    assertEquals("doc", found.getDocumentElement().getNodeName());
    assertNull(Acl.getDOMDocument(Integer.MAX_VALUE));
    Node p = doc.getDocumentElement().getFirstChild();
    // The first OID of the p element maps back to that element.
    assertEquals("p", Acl.getDOMOID(Acl.getFirstOIDFromNode(p)).getNodeName());
    Window window = Application.createWindow("w", 0, doc);
    // A window is found through the ACL id of its active view, while the document's own id is
    // expected not to name a window.
    assertEquals(window, Acl.getWindow(window.getActiveView().getAclId()));
    assertNull(Acl.getWindow(((ADocument) doc).getAclId()));
  }

  @Test
  public void closedDocumentsAndWindowsAreNone() throws Exception {
    File file = tmp.newFile("b.xml");
    Files.writeString(file.toPath(), "<doc><p>text</p></doc>");
    Document doc = Application.openDocument(file.getPath());
    // The OID is taken while the document is open so the test can show it no longer resolves after
    // closing.
    String oid = Acl.getFirstOIDFromNode(doc.getDocumentElement());
    Window window = Application.createWindow("w", 0, doc);
    int id = window.getAclId();
    window.close();
    assertNull(Acl.getWindow(id));
    ((ADocument) doc).close();
    assertNull(Acl.getDOMDocument(((ADocument) doc).getAclId()));
    assertNull(Acl.getDOMOID(oid));
  }
}
