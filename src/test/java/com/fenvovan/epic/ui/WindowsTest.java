/*
 * Drives the windowing API through Application: documents and dialogs come from small XML files
 * written to a temporary folder, and window state, the component tree, menu items, control events
 * and an XML composer are checked against them. Expected failures are checked by the code that
 * code() takes from the WindowException a call throws.
 */
package com.fenvovan.epic.ui;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.ANode;
import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.Application;
import com.fenvovan.epic.Composer;
import com.fenvovan.epic.PropertyMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.views.DocumentView;

public class WindowsTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * TemporaryFolder refuses a name it already holds, so each test may write doc.xml and find.xml
   * at most once.
   */
  private File file(String name, String text) throws Exception {
    File f = tmp.newFile(name);
    Files.writeString(f.toPath(), text);
    return f;
  }

  private Document doc() throws Exception {
    return Application.openDocument(file("doc.xml", "<book><title>Windows</title></book>").getPath());
  }

  /**
   * The tests rely on this child order: the menu bar first, then the textbox, with the Options
   * group last.
   */
  private Dialog dialog() throws Exception {
    return Application.createDialogFromFile(file("find.xml", "<dialog>Find<menubar><menu name='edit'>Edit"
        + "<menuitem name='bold' checked='true'>Bold</menuitem></menu></menubar><textbox>needle</textbox>"
        + "<group>Options<checkbox>Case</checkbox></group></dialog>").getPath());
  }

  /**
   * Only a WindowException is caught; any other exception reaches the test, and no exception at
   * all fails it.
   */
  private static short code(Runnable r) {
    try {
      r.run();
    } catch (WindowException e) {
      return e.code;
    }
    throw new AssertionError("no WindowException");
  }

  @Test
  public void windowGeometryStateAndDocking() throws Exception {
    Document doc = doc();
    Window w = Application.createWindow("edit", 0, doc);
    assertEquals(doc, w.getActiveView().getDocument());
    assertFalse(w.getActiveView().equals(null) || w.getActiveView().equals(doc));
    // The document's default view leads back to w; once w is closed, it becomes null.
    assertEquals(w, ((View) ((DocumentView) doc).getDefaultView()).getWindow());
    w.moveTo(10, 20);
    w.setSize(300, 200);
    assertEquals(10, w.getScreenX());
    assertEquals(20, w.getScreenY());
    assertEquals(300, w.getWidth());
    assertEquals(200, w.getHeight());
    assertEquals(w, Application.getActiveWindow());

    Dialog d = dialog();
    assertFalse(d.getVisible());
    d.setParent(w);
    // d is already a child of w, so making w a child of d would form a loop.
    assertEquals(WindowException.HIERARCHY_REQUEST_ERR, code(() -> w.setParent(d)));
    d.activate();
    assertEquals(d, Application.getActiveWindow());
    d.hide();
    assertEquals(w, Application.getActiveWindow());

    w.enableDocking(Window.ENABLE_TOP_BOTTOM);
    // Docking was enabled only for top and bottom, so a left dock is refused.
    assertEquals(WindowException.NO_DOCKING_ALLOWED_ERR, code(() -> w.setDock(Window.DOCK_LEFT)));
    w.setDock(Window.DOCK_BOTTOM);
    assertTrue(w.getEmbedded());
    // An unknown colour name is refused, while the short hex form #fed is accepted and reaches the
    // active view.
    assertEquals(WindowException.INVALID_COLOR_ERR, code(() -> w.setForegroundColor("puce")));
    w.setBackgroundColor("#fed");
    assertEquals("#fed", w.getActiveView().getBackgroundColor());
    w.close();
    assertNull(((DocumentView) doc).getDefaultView());
  }

  @Test
  public void dialogComponents() throws Exception {
    Dialog d = dialog();
    assertEquals("Find", d.getText());
    // These follow the markup of dialog(): bar is the menubar, box the textbox and group the
    // Options group.
    Component bar = d.getFirstChild(), box = bar.getNextSibling(), group = d.getLastChild();
    assertTrue(bar instanceof MenuBar);
    assertEquals(Component.MENUBAR_COMPONENT, bar.getComponentType());
    assertEquals("needle", box.getText());
    assertEquals("Case", group.getFirstChild().getText());
    assertEquals(d, group.getParentComponent());
    assertTrue(d.getDialogView().getWindow() instanceof Dialog);
    // The dialog's view holds a document whose root element, seen as an ANode, leads back to the
    // dialog.
    assertEquals(d, ((ANode) ((Document) d.getDialogView().getDocument()).getDocumentElement()).getDialog());
    box.setText("haystack");
    assertEquals("haystack", box.getText());

    group.insertBefore(box, group.getFirstChild());
    assertEquals(group, box.getParentComponent());
    assertEquals(box, group.removeChild(box));
    assertNull(box.getParentComponent());
    assertEquals(WindowException.NOT_FOUND_ERR, code(() -> group.removeChild(box)));
    assertEquals(WindowException.HIERARCHY_REQUEST_ERR, code(() -> group.appendChild(d)));
    Window other = Application.createWindow("other");
    // box belongs to the dialog's window, so another window will not take it.
    assertEquals(WindowException.WRONG_WINDOW_ERR, code(() -> other.appendChild(box)));
  }

  @Test
  public void menuItems() throws Exception {
    Dialog d = dialog();
    // find takes an item name alone or a menu/item path, and gives null for a name that is not
    // there.
    MenuItem bold = d.getMenuBar().find("bold");
    assertEquals(bold, d.getMenuBar().find("edit/bold"));
    assertNull(d.getMenuBar().find("italic"));
    assertTrue(bold.getEnabled());
    assertTrue(bold.getChecked());
    bold.setEnabled(false);
    bold.setChecked(false);
    assertFalse(bold.getEnabled());
    assertFalse(bold.getChecked());

    Window w = Application.createWindow("edit");
    MenuItem save = w.createMenuItem("Save");
    w.getMenuBar().appendChild(save);
    assertEquals(save, w.getMenuBar().find("Save"));
    assertEquals(w, save.getOwnerWindow());
  }

  @Test
  public void componentEvents() throws Exception {
    Dialog d = dialog();
    Component box = d.getFirstChild().getNextSibling();
    List<String> seen = new ArrayList<>();
    ((EventTarget) d).addEventListener("click", e -> seen.add(e.getClass().getSimpleName() + " " + e.getEventPhase() + " "
        + ((Component) e.getTarget()).getText() + " " + e.equals(Application.getEvent())), false);
    ControlEvent e = (ControlEvent) d.createEvent("ControlEvents");
    e.initControlEvent("click", true, false);
    // The listener is on d but the event goes to box, so it arrives in the bubbling phase (3) with
    // box, text needle, as target.
    assertTrue(((EventTarget) box).dispatchEvent(e));
    assertEquals(List.of("ControlEventImpl 3 needle true"), seen);
    assertNull(Application.getEvent());
    assertEquals(WindowException.NOT_SUPPORTED_ERR, code(() -> d.createEvent("Bogus")));
  }

  @Test
  public void composerRun() throws Exception {
    Document doc = doc();
    Composer c = Application.createComposer("XML");
    assertTrue(c.isParamRequired("outputFile"));
    assertEquals("UTF-16", c.getParamEnumerationValues("encoding").item(1));
    // With no parameter map, the pipeline returns false rather than throwing.
    assertFalse(c.runPipeline());
    File out = new File(tmp.getRoot(), "out.xml");
    PropertyMap p = Application.createPropertyMap();
    // doc.xml was written by doc() above, so this path names an existing file.
    p.putString("document", new File(tmp.getRoot(), "doc.xml").getPath());
    p.putString("outputFile", out.getPath());
    assertTrue(c.runPipeline(p));
    assertTrue(Files.readString(out.toPath()).contains("<title>Windows</title>"));
    p.putString("encoding", "EBCDIC");
    assertFalse(c.runPipeline(p));
    try {
      // An unknown composer type raises an AOMException with NOT_FOUND_ERR, not a WindowException.
      Application.createComposer("PDF");
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.NOT_FOUND_ERR, e.code);
    }
  }
}
