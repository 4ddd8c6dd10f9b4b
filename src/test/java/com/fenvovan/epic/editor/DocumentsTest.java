/*
 * Tests opening, editing, saving and closing documents through Application and the ADocument,
 * AElement and ANode extensions of the DOM. Most tests open book.xml, which book writes with its
 * DTD into a new folder each time, so every copy has its own path; the DTD supplies the content
 * models, an ID attribute and an unparsed entity for the fig element. Other tests cover encodings,
 * live tag-name lists, scripting, undo and redo, option scopes, attribute searches and DTD
 * queries, checking failures through AOMException or DOMException codes.
 */
package com.fenvovan.epic.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.fenvovan.epic.ADocument;
import com.fenvovan.epic.AElement;
import com.fenvovan.epic.ANode;
import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.Application;
import com.fenvovan.epic.internal.js.JavaScript;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class DocumentsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** A book with a DTD, in a new folder; its path. */
  private String book() throws Exception {
    // A new folder per call, so two calls in one test give two distinct documents, which
    // openCloseAndClone relies on.
    File dir = tmp.newFolder();
    // fig is EMPTY with a required ENTITY attribute, and img1 is an unparsed png entity for
    // pic.png, so getGraphicPath can resolve a fig to that file.
    Files.writeString(new File(dir, "book.dtd").toPath(), "<!ELEMENT book (title, para*)>\n"
        + "<!ATTLIST book id ID #IMPLIED>\n<!ELEMENT title (#PCDATA)>\n<!ELEMENT para (#PCDATA|fig)*>\n"
        + "<!ELEMENT fig EMPTY>\n<!ATTLIST fig src ENTITY #REQUIRED>\n<!NOTATION png SYSTEM \"png\">\n"
        + "<!ENTITY img1 SYSTEM \"pic.png\" NDATA png>\n");
    File book = new File(dir, "book.xml");
    // The DOCTYPE has both a public and a system id; the save test expects it written back
    // unchanged.
    Files.writeString(book.toPath(), "<?xml version=\"1.0\"?>\n<!DOCTYPE book PUBLIC \"-//Test//DTD Book V1//EN\" \"book.dtd\">\n"
        + "<book id=\"b1\"><title>Hello world</title><para>Look <fig src=\"img1\"/></para></book>\n");
    return book.getPath();
  }

  private static Document open(String path) {
    return Application.openDocument(path);
  }

  @Test
  public void openEditAndSaveToANewPath() throws Exception {
    Document doc = open(book());
    Element root = doc.getDocumentElement();
    assertEquals("book", root.getNodeName());
    assertEquals("b1", root.getAttribute("id"));
    assertFalse(root.equals(null) || root.equals("book"));
    // Two children, title and para, as the file has no whitespace between them.
    assertEquals(2, root.getChildNodes().getLength());
    Text text = (Text) doc.getElementsByTagName("title").item(0).getFirstChild();
    assertEquals("Hello world", text.getData());
    Element para = (Element) root.appendChild(doc.createElement("para"));
    para.setAttribute("role", "added");
    // splitText(5) leaves Hello in the title and returns a new node with the rest, so the title
    // then holds two text nodes.
    assertEquals(" world", text.splitText(5).getData());
    assertTrue(((ADocument) doc).getModified());
    File out = new File(tmp.getRoot(), "out.xml");
    ((ADocument) doc).save(0, out.getPath());
    // Saving to another path renames the document to out.xml and clears the modified flag.
    assertEquals("out.xml", ((ADocument) doc).getName());
    assertFalse(((ADocument) doc).getModified());
    String saved = Files.readString(out.toPath());
    // The added para has no content, so it is written as a self-closing tag.
    assertTrue(saved, saved.contains("<title>Hello world</title>") && saved.contains("<para role=\"added\"/>"));
    assertTrue(saved, saved.contains("<!DOCTYPE book PUBLIC \"-//Test//DTD Book V1//EN\" \"book.dtd\""));
    // The split survives saving: the title still holds two text nodes.
    assertEquals(2, doc.getElementsByTagName("title").item(0).getChildNodes().getLength());
  }

  @Test
  public void aDocumentInAnotherEncodingOpensAndSavesInIt() throws Exception {
    File file = tmp.newFile("latin.xml");
    // Written as ISO-8859-1 bytes so the declared encoding matches the file.
    Files.write(file.toPath(), "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<r>\u00f6\u00e5</r>\n".getBytes(StandardCharsets.ISO_8859_1));
    Document doc = open(file.getPath());
    assertEquals("\u00f6\u00e5", doc.getDocumentElement().getTextContent());
    // The euro sign has no ISO-8859-1 byte, so after saving in that encoding it is expected as the
    // reference &#8364;, while the other two characters stay as single bytes.
    doc.getDocumentElement().appendChild(doc.createTextNode("\u20ac"));
    ((ADocument) doc).save(0, file.getPath(), "ISO-8859-1");
    String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    // The rewritten declaration is expected in the spaced form encoding = 'ISO-8859-1'.
    assertTrue(saved, saved.contains("encoding = 'ISO-8859-1'") && saved.contains("<r>\u00f6\u00e5&#8364;</r>"));
    ((ADocument) doc).close();
    // Reopening after close turns the reference back into the euro sign.
    assertEquals("\u00f6\u00e5\u20ac", open(file.getPath()).getDocumentElement().getTextContent());
  }

  @Test
  public void elementsByTagNameMatchTheTagNameAndFollowEdits() {
    // Parses the given text itself instead of reading a path.
    Document doc = Application.openDocument("<r xmlns:c=\"urn:c\"><c:item/><item/></r>", Application.OPEN_PARSE_STRING);
    // Matches the qualified name c:item, so the unprefixed item is not counted.
    NodeList prefixed = doc.getElementsByTagName("c:item");
    assertEquals(1, prefixed.getLength());
    // On an element the search covers its descendants, and only the unprefixed item matches item.
    assertEquals(1, doc.getDocumentElement().getElementsByTagName("item").getLength());
    doc.getDocumentElement().appendChild(doc.createElementNS("urn:c", "c:item"));
    // The list is live: adding an element with the same qualified name raises its length to 2.
    assertEquals(2, prefixed.getLength());
  }

  @Test
  public void aScriptRunsWithItsArguments() throws Exception {
    File script = tmp.newFile("edit.js"), out = new File(tmp.getRoot(), "edited.xml");
    Files.writeString(script.toPath(), "var doc = Application.openDocument(arguments[0]);\n"
        + "doc.getDocumentElement().setAttribute('lang', 'de');\ndoc.save(0, arguments[1]);\n");
    // The argument string is split at the space into arguments[0], the book path, and
    // arguments[1], the output path.
    assertTrue(JavaScript.source(script.getPath(), book() + " " + out.getPath(), true));
    assertTrue(Files.readString(out.toPath()).contains("<book id=\"b1\" lang=\"de\">"));
  }

  @Test
  public void openCloseAndClone() throws Exception {
    String path = book();
    Document first = open(path), second = open(book());
    // Opening a path that is already open returns the same document node instead of a second copy.
    assertTrue(first.isSameNode(open(path)));
    // Reopening first made it the active document again, although second was opened after it.
    assertTrue(Application.getActiveDocument().isSameNode(first));
    // CLONE_NO_CONTENT with CLONE_NAME gives a copy with the same name and a root element without
    // children.
    Document copy = ((ADocument) first).cloneDocument(ADocument.CLONE_NO_CONTENT | ADocument.CLONE_NAME);
    assertEquals("book.xml", ((ADocument) copy).getName());
    assertFalse(copy.getDocumentElement().hasChildNodes());
    int count = Application.getDocuments().getLength();
    // close returns true the first time and false once the document is already closed.
    assertTrue(((ADocument) first).close());
    assertFalse(((ADocument) first).close());
    assertEquals(count - 1, Application.getDocuments().getLength());
    // With first closed, the active document falls back to second.
    assertTrue(Application.getActiveDocument().isSameNode(second));
  }

  @Test
  public void aMissingFileIsNotFound() {
    try {
      // A missing path fails with NOT_FOUND_ERR rather than creating a document.
      open(new File(tmp.getRoot(), "none.xml").getPath());
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.NOT_FOUND_ERR, e.getCode());
    }
  }

  @Test
  public void saveNeedsAWritableFile() throws Exception {
    ADocument readOnly = (ADocument) Application.openDocument(book(), Application.OPEN_RDONLY);
    ADocument parsed = (ADocument) Application.openDocument("<r>x</r>", Application.OPEN_PARSE_STRING);
    // Neither a read-only document nor one parsed from a string has a file for save to write, so
    // each save fails with OPERATION_FAILED_ERR.
    for (ADocument doc : new ADocument[] { readOnly, parsed }) {
      try {
        doc.save();
        fail();
      } catch (AOMException e) {
        assertEquals(AOMException.OPERATION_FAILED_ERR, e.getCode());
      }
    }
    String path = tmp.getRoot() + "/new.xml";
    // OPEN_NEW_DOC starts an empty document for a path that does not exist yet; save then creates
    // the file there.
    Document fresh = Application.openDocument(path, Application.OPEN_NEW_DOC);
    fresh.appendChild(fresh.createElement("r"));
    ((ADocument) fresh).save();
    assertTrue(Files.readString(new File(path).toPath()).contains("<r/>"));
  }

  @Test
  public void undoRedoAndFailedEdits() throws Exception {
    Document doc = open(book());
    ADocument edits = (ADocument) doc;
    Element root = doc.getDocumentElement();
    root.setAttribute("id", "b2");
    // Ends the step holding the id change, so the append and appendData that follow form one step,
    // which a single undo reverts, leaving the id at b2.
    edits.undoBoundary();
    root.appendChild(doc.createElement("para")).appendChild(doc.createTextNode("x"));
    ((Text) root.getFirstChild().getFirstChild()).appendData("!");
    edits.undo();
    assertEquals(2, root.getChildNodes().getLength());
    assertEquals("Hello world", root.getFirstChild().getTextContent());
    assertEquals("b2", root.getAttribute("id"));
    // redo reapplies both edits of that step.
    edits.redo();
    assertEquals("x", root.getLastChild().getTextContent());
    assertEquals("Hello world!", root.getFirstChild().getTextContent());
    // Edits between editBegin and editEnd(false) are expected to be discarded: right after editEnd
    // the id is back and the last child is named para again.
    edits.editBegin();
    root.removeAttribute("id");
    doc.renameNode(root.getLastChild(), null, "note");
    edits.editEnd(false);
    assertEquals("b2", root.getAttribute("id"));
    assertEquals("para", root.getLastChild().getNodeName());
    // The discarded edit leaves no step behind: two undos reach the original id b1, and a third
    // finds nothing left and fails.
    edits.undo();
    edits.undo();
    assertEquals("b1", root.getAttribute("id"));
    try {
      edits.undo();
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.OPERATION_FAILED_ERR, e.getCode());
    }
  }

  @Test
  public void documentOptionsFallBackToGlobalOnes() throws Exception {
    ADocument doc = (ADocument) open(book());
    // A document without its own value reads the global one.
    Application.setOption("indent", "2");
    assertEquals("2", doc.getOption("indent"));
    doc.setOption("indent", "4");
    assertEquals("4", doc.getOption("indent"));
    // Setting the option on the document leaves the global value at 2.
    assertEquals("2", Application.getOption("indent"));
    // indent reports GLOBAL_SCOPE although the document overrides it, while spell, set only on a
    // document, reports DOCUMENT_SCOPE and an unknown name INVALID_SCOPE.
    assertEquals(Application.GLOBAL_SCOPE, Application.getOptionScope("indent"));
    doc.setOption("spell", "on");
    assertEquals(Application.DOCUMENT_SCOPE, Application.getOptionScope("spell"));
    assertEquals(Application.INVALID_SCOPE, Application.getOptionScope("nothing"));
    try {
      // An empty option name is rejected with INVALID_ARGUMENT_ERR.
      doc.setOption("", "x");
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.INVALID_ARGUMENT_ERR, e.getCode());
    }
  }

  @Test
  public void elementsByAttribute() throws Exception {
    Document doc = open(book());
    ((Element) doc.getElementsByTagName("para").item(0)).setAttribute("id", "p1");
    ADocument a = (ADocument) doc;
    // With ATI_ATTR_ALL_VALUES any value matches, so book and the para now carrying an id are both
    // found.
    assertEquals(2, a.getElementsByAttribute("id", null, ANode.ATI_ATTR_ALL_VALUES).getLength());
    assertEquals("para", a.getElementsByAttribute("id", "p1", ANode.ATI_ATTR_SPECIFIC_VALUE).item(0).getNodeName());
    // Searching from the root covers only its descendants, so book itself is left out and just the
    // para is found.
    assertEquals(1, ((AElement) doc.getDocumentElement()).getElementsByAttribute("id", null, ANode.ATI_ATTR_ALL_VALUES).getLength());
    try {
      // An unknown match mode fails with the DOM's INVALID_ACCESS_ERR rather than an AOMException.
      a.getElementsByAttribute("id", null, (short) 9);
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.INVALID_ACCESS_ERR, e.code);
    }
  }

  @Test
  public void whatTheDtdDeclares() throws Exception {
    Document doc = open(book());
    Element root = doc.getDocumentElement();
    Element fig = (Element) doc.getElementsByTagName("fig").item(0);
    // The model comes back as the DTD declares it, with the space after the comma removed.
    assertEquals("(title,para*)", ((ANode) root).getContentModel());
    assertEquals("(#PCDATA|fig)*", ((ANode) fig.getParentNode()).getContentModel());
    assertEquals(AElement.ELEMENT_CONTENT, ((AElement) root).getTagContentType());
    assertEquals(AElement.EMPTY_CONTENT, ((AElement) fig).getTagContentType());
    // From the public id -//Test//DTD Book V1//EN the name is the text after DTD and before //EN.
    assertEquals("Book V1", ((com.fenvovan.epic.ADocumentType) doc.getDoctype()).getDoctypeName());
    // The src value img1 names the entity whose system id pic.png becomes the returned path.
    assertTrue(((ANode) fig).getGraphicPath(true).endsWith(File.separator + "pic.png"));
    // book has no graphic entity, so the lookup fails with NOT_FOUND_ERR.
    try {
      ((ANode) root).getGraphicPath();
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.NOT_FOUND_ERR, e.getCode());
    }
    // Without a base the name is ent1; with the base img the test expects img2, while the DTD
    // already declares img1.
    assertEquals("ent1", ((ADocument) doc).generateEntityName());
    assertEquals("img2", ((ADocument) doc).generateEntityName("img"));
  }
}
