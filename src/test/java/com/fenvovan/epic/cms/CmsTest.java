/*
 * Tests the content-management layer end to end through an adapter built from plain inner classes,
 * each turned into an io interface by a reflective proxy. The adapter maps fs: ids to files in a
 * temporary folder, keeps checkout locks in a map shared by all its objects, and stores the IOHost
 * it receives on connect so tests can parse and emit markup through it. Each test registers the
 * adapter first and disconnects every active session afterwards; connect logs in as ann with the
 * only password the adapter accepts. The tests expect each coded IOException the adapter throws to
 * reach callers as a CMSException with the same code.
 */
package com.fenvovan.epic.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fenvovan.epic.ANode;
import com.fenvovan.epic.Application;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.io.IOAdapter;
import com.fenvovan.epic.io.IOBrowseItem;
import com.fenvovan.epic.io.IOBrowseIterator;
import com.fenvovan.epic.io.IOException;
import com.fenvovan.epic.io.IOHost;
import com.fenvovan.epic.io.IOObject;
import com.fenvovan.epic.io.IOSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.EventTarget;

/** A small repository adapter over a folder ("fs:" plus a file name; "fs:/" is the folder), driven by the editor. */
public class CmsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The repository folder, new for each test; Obj finds its file by dropping the first three
   * characters of the id, the fs: prefix, and resolving the rest here.
   */
  private File dir;
  /**
   * Lock holder by logical id; shared by every Obj, so a second checkout of an id fails even
   * through a different object for that id.
   */
  private final Map<String, String> locks = new HashMap<>();
  /**
   * Set by Adapter.connect to the host the editor passes in; Obj.load, Obj.save and the parse test
   * use it, so it stays null until a session has connected.
   */
  private IOHost host;

  /** Implements an io interface by the public methods of the same name of a plain object. */
  static <T> T as(Class<T> type, Object impl) {
    // Each call on the proxy looks up a public method of impl with the same name and parameter
    // types and invokes it, so the implementing classes and their methods must be public; a name
    // with no match makes getMethod throw NoSuchMethodException, which the proxy hands to the
    // caller as UndeclaredThrowableException unless the interface method declares it.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
      try {
        return impl.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(impl, a);
      } catch (InvocationTargetException e) {
        // Rethrows what the implementation threw, so a coded IOException reaches the editor as
        // itself rather than wrapped in InvocationTargetException.
        throw e.getCause();
      }
    }));
  }

  /**
   * Entry point of the adapter: it claims the fs: prefix and opens a session for any user who
   * gives the password pw.
   */
  public class Adapter {
    public void initialize() {
    }
    public StringList getLogicalIdPrefixes() {
      // Starts with no items and appends the single prefix fs:.
      StringList prefixes = Application.createStringList(0);
      prefixes.append("fs:");
      return prefixes;
    }
    public IOSession connect(String server, String user, String password, IOHost host) {
      // Any other password fails with INVALID_CREDENTIALS_ERR, which registerAndConnect expects as
      // a CMSException.
      if (!"pw".equals(password))
        throw new IOException(IOException.INVALID_CREDENTIALS_ERR, "bad password");
      // A later connect replaces the stored host.
      CmsTest.this.host = host;
      return as(IOSession.class, new Session(user));
    }
  }

  /**
   * A session for one user; each object it creates carries that user into the lock map.
   */
  public class Session {
    final String user;
    Session(String user) {
      this.user = user;
    }
    public String getCurrentUser() {
      return user;
    }
    public boolean getObjectReuse() {
      // The tests expect constructing the same id twice to give equal objects while this returns
      // true.
      return true;
    }
    public boolean ownsLogicalId(String id) {
      return id.startsWith("fs:");
    }
    public boolean objectExists(String id) {
      // fs:/ names the folder itself and always exists; any other id exists only when the name
      // after the prefix is a regular file, so a subfolder does not count. The id is assumed to
      // start with fs:, as ownsLogicalId checks; a shorter string makes substring throw.
      return id.equals("fs:/") || new File(dir, id.substring(3)).isFile();
    }
    public IOObject constructObject(String id, boolean create) {
      // create is not read: a missing id fails with OBJECT_NOT_FOUND_ERR either way.
      if (!objectExists(id))
        throw new IOException(IOException.OBJECT_NOT_FOUND_ERR, "no object " + id);
      return as(IOObject.class, new Obj(id, user));
    }
    public void disconnect() {
    }
    public String getRootCmsType() {
      return "xml";
    }
    /**
     * Only name is used: the object is fs: plus the name, and this method writes no file itself.
     */
    public IOObject createNewObject(String name, String folder, String cmsType, int flags, int type) {
      return as(IOObject.class, new Obj("fs:" + name, user));
    }
  }

  /**
   * One repository object; its file is fixed from the id at construction, so fs:/ resolves to the
   * folder, since File drops the trailing separator.
   */
  public class Obj {
    final String id, user;
    final File file;
    Obj(String id, String user) {
      this.id = id;
      this.user = user;
      this.file = new File(dir, id.substring(3));
    }
    public String getName() {
      return file.getName();
    }
    public String getLogicalId() {
      return id;
    }
    public String getAttribute(String name, int lock) {
      // Only size is supported, returned as the file's current length in bytes as a string; lock
      // is not read.
      if (!name.equals("size"))
        throw new IOException(IOException.ATTR_UNSUPPORTED_ERR, "no attribute " + name);
      return String.valueOf(file.length());
    }
    public int getLockStatus() {
      // The map is checked without comparing users, so a lock held by anyone reports as locked by
      // me.
      return locks.containsKey(id) ? IOObject.IO_STATUS_LOCKED_BY_ME : IOObject.IO_STATUS_UNLOCKED;
    }
    public IOObject checkout(int flags) {
      // putIfAbsent tests and takes the lock in one step; if the id is already present the earlier
      // holder keeps it and ALREADY_LOCKED_ERR is thrown, even for the same user.
      if (locks.putIfAbsent(id, user) != null)
        throw new IOException(IOException.ALREADY_LOCKED_ERR, id + " is locked");
      // Returns a new proxy over this same object.
      return as(IOObject.class, this);
    }
    public IOObject checkin() {
      // Removes the lock whoever holds it; an id that is not locked leaves the map unchanged.
      locks.remove(id);
      return as(IOObject.class, this);
    }
    public IOBrowseIterator getChildren() {
      // Lists the whole folder whatever this object is, so fs:/ yields fs:a.xml then fs:main.xml.
      // The names are copied into an ArrayList because List.of is immutable and both sort and
      // Children.getNext change the list; if the folder is gone, dir.list returns null and List.of
      // throws NullPointerException.
      List<String> names = new ArrayList<>(List.of(dir.list()));
      // A null comparator sorts the names in natural String order.
      names.sort(null);
      return as(IOBrowseIterator.class, new Children(names));
    }
    public DocumentFragment load(String text) {
      // text is not read: the content is always parsed from the object's file through the host.
      return host.parseFile(file.getPath());
    }
    public void save(Node start, Node end, int flags) {
      // Writes the nodes from start to end through the host into the object's file; flags is not
      // passed on, 0 is used instead.
      host.emitMarkupFile(start, end, 0, file.getPath());
    }
  }

  /**
   * A one-pass iterator that consumes its list: each getNext removes the head, so hasNext turns
   * false once every name has been handed out.
   */
  public static class Children {
    final List<String> names;
    Children(List<String> names) {
      this.names = names;
    }
    public boolean hasNext() {
      return !names.isEmpty();
    }
    public IOBrowseItem getNext() {
      // Past the end it throws NO_MORE_ELEMENTS_ERR, which browseChildren checks.
      if (names.isEmpty())
        throw new IOException(IOException.NO_MORE_ELEMENTS_ERR, "no more children");
      return as(IOBrowseItem.class, new Item(names.remove(0)));
    }
  }

  public static class Item {
    final String name;
    Item(String name) {
      this.name = name;
    }
    public String getName() {
      return name;
    }
    public String getLogicalId() {
      // Rebuilds the logical id from the file name with the fs: prefix that Session.ownsLogicalId
      // accepts.
      return "fs:" + name;
    }
  }

  @Before
  public void register() throws Exception {
    // The TemporaryFolder rule gives each test a new root, so every test starts with just these
    // two files.
    dir = folder.newFolder("repo");
    Files.writeString(new File(dir, "a.xml").toPath(), "<doc title=\"Alpha\"><para>one</para></doc>");
    // main.xml includes a.xml by its logical id through an XInclude element, which
    // openExpandCollapseAndSave expands and collapses.
    Files.writeString(new File(dir, "main.xml").toPath(), "<book xmlns:xi=\"http://www.w3.org/2001/XInclude\">"
        + "<title>Main</title><xi:include href=\"fs:a.xml\"/></book>");
    // Registered under the short name fs and the qualified name test.fs; the tests look the
    // adapter up by both.
    Application.registerIOAdapter(as(IOAdapter.class, new Adapter()), "fs", "test.fs");
  }

  @After
  public void disconnect() {
    // Disconnects the active session until there is none, so no session leaks into the next test;
    // the loop ends only because disconnect clears the active session.
    for (CMSSession s; (s = Application.getActiveSession()) != null;)
      s.disconnect();
  }

  private CMSSession connect() {
    // Logs in as ann with pw, the one password Adapter.connect accepts.
    return Application.getAdapter("test.fs").connect("local", "ann", "pw");
  }

  /**
   * Runs the call and expects a CMSException with the given code; any other exception is not
   * caught here and fails the test.
   */
  private static void assertCode(short code, Runnable call) {
    try {
      call.run();
      fail("no CMSException");
    } catch (CMSException e) {
      assertEquals(code, e.code);
    }
  }

  @Test
  public void registerAndConnect() {
    StringList names = Application.getAdapterQNames();
    List<String> list = new ArrayList<>();
    for (int i = 0; i < names.getLength(); i++)
      list.add(names.item(i));
    assertTrue(list.contains("test.fs"));
    // The adapter is also found by its short name, and getName reports that name, fs.
    assertEquals("fs", Application.getAdapter("fs").getName());
    CMSSession session = connect();
    assertEquals("ann", session.getCurrentUser());
    assertTrue(session.getConnected());
    assertEquals(session, Application.getActiveSession());
    // equals is expected to be false for null and for an object of another type.
    assertFalse(session.equals(null) || session.equals("local"));
    // A wrong password surfaces as a CMSException carrying INVALID_CREDENTIALS_ERR.
    assertCode(IOException.INVALID_CREDENTIALS_ERR, () -> Application.getAdapter("test.fs").connect("local", "ann", "no"));
    session.disconnect();
    assertFalse(session.getConnected());
    // With no session connected, an existing file is still reported as absent.
    assertFalse(Application.logicalIdExists("fs:a.xml"));
  }

  @Test
  public void constructAndRead() {
    CMSSession session = connect();
    // Expected to agree with Session.objectExists: a.xml is on disk, b.xml was never written.
    assertTrue(Application.logicalIdExists("fs:a.xml"));
    assertFalse(Application.logicalIdExists("fs:b.xml"));
    assertEquals(session, Application.logicalIdToSession("fs:a.xml"));
    CMSObject a = Application.constructObject("fs:a.xml");
    assertEquals("a.xml", a.getName());
    // size reads back as the byte length of a.xml in decimal.
    assertEquals(String.valueOf(new File(dir, "a.xml").length()), a.getAttribute("size"));
    // Constructing the same id again is expected to give an equal object.
    assertEquals(a, Application.constructObject("fs:a.xml"));
    assertCode(IOException.ATTR_UNSUPPORTED_ERR, () -> a.getAttribute("colour"));
    assertCode(IOException.OBJECT_NOT_FOUND_ERR, () -> Application.constructObject("fs:b.xml"));
    // An id with a prefix the adapter does not own fails with INVALID_LOGICAL_ID_ERR.
    assertCode(IOException.INVALID_LOGICAL_ID_ERR, () -> Application.constructObject("other:a.xml"));
  }

  @Test
  public void checkoutAndCheckin() {
    connect();
    CMSObject a = Application.constructObject("fs:a.xml");
    assertEquals(CMSObject.CMSOBJECT_STATUS_UNLOCKED, a.getLockStatus());
    // checkout returns a proxy over the same object, which the editor is expected to hand back as
    // a itself, and the lock map now holds a.xml.
    assertEquals(a, a.checkout());
    assertEquals(CMSObject.CMSOBJECT_STATUS_LOCKED_BY_ME, a.getLockStatus());
    // A second checkout finds a.xml already in the map and fails, although the same user asks.
    assertCode(IOException.ALREADY_LOCKED_ERR, () -> a.checkout());
    a.checkin();
    assertEquals(CMSObject.CMSOBJECT_STATUS_UNLOCKED, a.getLockStatus());
  }

  @Test
  public void browseChildren() {
    connect();
    // fs:/ names the folder, so its children are the two files register wrote.
    CMSBrowseIterator children = Application.constructObject("fs:/").getChildren();
    List<String> ids = new ArrayList<>();
    while (children.hasNext())
      ids.add(children.getNext().getLogicalId());
    assertEquals(List.of("fs:a.xml", "fs:main.xml"), ids);
    // The iterator is spent after the loop, so one more getNext throws.
    assertCode(IOException.NO_MORE_ELEMENTS_ERR, () -> children.getNext());
  }

  @Test
  public void parseAndEmitThroughHost() throws Exception {
    connect();
    // The fragment has two top-level nodes, the p element and the trailing text, and is emitted
    // back unchanged when it is both start and end.
    DocumentFragment fragment = host.parseString("<p>one <b>two</b></p>tail");
    assertEquals(2, fragment.getChildNodes().getLength());
    assertEquals("<p>one <b>two</b></p>tail", host.emitMarkupString(fragment, fragment, 0));
    // The parsed fragment's first child is the doc element and its first child the para.
    Node p = host.parseFile(new File(dir, "a.xml").getPath()).getFirstChild().getFirstChild();
    File out = new File(dir, "out.xml");
    host.emitMarkupFile(p, p, 0, out.getPath());
    // Only the para subtree is written, with no XML declaration around it.
    assertEquals("<para>one</para>", Files.readString(out.toPath()));
  }

  @Test
  public void openExpandCollapseAndSave() throws Exception {
    connect();
    Document doc = Application.openDocument("fs:main.xml");
    // The document node itself is tied to the repository object it was opened from.
    CMSObject main = ((ANode) doc).getCMSObject();
    assertEquals("main.xml", main.getName());
    // Before expansion the last child of book is the include element; it is kept to compare names
    // after collapsing.
    Element include = (Element) doc.getDocumentElement().getLastChild();
    ((ANode) doc.getDocumentElement()).expand(true);
    // After expanding the root, the include is expected to be replaced by the doc element of
    // a.xml.
    Element part = (Element) doc.getDocumentElement().getLastChild();
    assertEquals("doc", part.getNodeName());
    CMSObject a = ((ANode) part).getCMSObject();
    assertEquals("fs:a.xml", a.getLogicalId());
    // Nodes inside the expanded part report a.xml as the object that encloses them.
    assertEquals(a, ((ANode) part.getFirstChild()).getEnclosingCMSObject());
    // The document now holds two repository objects, main.xml and the included a.xml.
    assertEquals(2, ((com.fenvovan.epic.ADocument) doc).getCMSObjects().getLength());
    part.setAttribute("title", "Alpha 2");
    // Changing an attribute inside the part marks a.xml modified; saving its content writes the
    // file and clears the flag.
    assertTrue(a.getModified());
    a.save(CMSObject.CMS_SAVE_OBJECT_CONTENT);
    assertFalse(a.getModified());
    assertEquals("<doc title=\"Alpha 2\"><para>one</para></doc>", Files.readString(new File(dir, "a.xml").toPath()));
    ((ANode) part.getFirstChild()).collapse(true);
    // Collapsing from a node inside the part brings back an element with the include's name whose
    // href is still fs:a.xml.
    Element back = (Element) doc.getDocumentElement().getLastChild();
    assertEquals(include.getNodeName(), back.getNodeName());
    assertEquals("fs:a.xml", back.getAttribute("href"));
  }

  @Test
  public void objectEventCarriesItsFields() {
    connect();
    Document doc = Application.openDocument("fs:main.xml");
    Node title = doc.getDocumentElement().getFirstChild();
    CMSObject main = ((ANode) doc).getCMSObject();
    // createEvent takes the event module name; a module the object does not provide fails with
    // BAD_ARG_ERR, as the last line checks.
    CMSObjectEvent event = (CMSObjectEvent) main.createEvent("CMSObjectEvents");
    // The event does not bubble and can be cancelled, which makes preventDefault in the listener
    // count; the title node, the flags 5 and main come back through getStart, getFlags and
    // getResult.
    event.initCMSObjectEvent("checked", false, true, title, 5, main, title);
    // The listener records the event, sets an error code on it and cancels it.
    List<CMSObjectEvent> got = new ArrayList<>();
    ((EventTarget) main).addEventListener("checked", e -> {
      got.add((CMSObjectEvent) e);
      ((CMSObjectEvent) e).setErrorCode(IOException.CANT_LOCK_ERR);
      e.preventDefault();
    }, false);
    // dispatchEvent returns false because a listener called preventDefault on a cancelable event.
    assertFalse(((EventTarget) main).dispatchEvent(event));
    assertEquals(1, got.size());
    assertEquals(main, got.get(0).getResult());
    assertEquals(title, got.get(0).getStart());
    assertEquals(5, got.get(0).getFlags());
    // The target is the object the event was dispatched on, main.
    assertEquals(main, got.get(0).getTarget());
    // The code set inside the listener is visible on the event object the test created.
    assertEquals(IOException.CANT_LOCK_ERR, event.getErrorCode());
    assertCode(IOException.BAD_ARG_ERR, () -> main.createEvent("CMSAdapterConnectEvents"));
  }

  @Test
  public void createListenersRenameAndRefuse() {
    CMSSession session = connect();
    // Opened from a plain path rather than a logical id, the document only supplies content for
    // the new object.
    Document doc = Application.openDocument(new File(dir, "a.xml").getPath());
    ((EventTarget) session).addEventListener("CMSSessionCreateEvents", e -> ((CMSSessionCreateEvent) e).setName("b.xml"), false);
    // The listener renames the object to b.xml before creation, so the returned id is fs:b.xml,
    // not fs:a2.xml, and the file exists afterwards.
    assertEquals("fs:b.xml", session.createNewObject("fs:/", "a2.xml", doc).getLogicalId());
    assertTrue(new File(dir, "b.xml").isFile());
    ((EventTarget) session).addEventListener("CMSSessionCreateEvents", e -> {
      ((CMSSessionCreateEvent) e).setErrorCode(IOException.CANT_CREATE_ERR);
      ((CMSSessionCreateEvent) e).setErrorMessage("no room");
    }, false);
    // Both listeners now run; the code and message set by the second reach the caller as a
    // CMSException, and no c.xml is created.
    try {
      session.createNewObject("fs:/", "c.xml", doc);
      fail("no CMSException");
    } catch (CMSException e) {
      assertEquals(IOException.CANT_CREATE_ERR, e.code);
      assertEquals("no room", e.getMessage());
    }
    assertFalse(new File(dir, "c.xml").exists());
  }
}
