/*
 * Checks DOM event behaviour of opened book documents and of the application: mutation events from
 * edits, capture, target and bubbling phases, listeners that throw, event initialisation, error
 * codes and the editor's own event types. Listeners record what they hear as strings in the shared
 * heard list. Each test compares the whole list, so order counts as well as content.
 */
package com.fenvovan.epic.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.ADocumentEntityEvent;
import com.fenvovan.epic.ADocumentEvent;
import com.fenvovan.epic.AEditEvent;
import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.Application;
import com.fenvovan.epic.ApplicationEvent;
import com.fenvovan.epic.internal.aom.DocumentImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;
import org.w3c.dom.events.MutationEvent;
import org.w3c.dom.ranges.Range;

public class EventsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * JUnit builds a new test instance per test method, so the list starts empty in each test.
   */
  private final List<String> heard = new ArrayList<>();

  private static EventTarget target(Node n) {
    // Nodes are cast to EventTarget so listeners can be added and events dispatched on them.
    return (EventTarget) n;
  }

  @Test
  public void listenerHearsEditsAsMutationEvents() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Element section = (Element) doc.getElementsByTagName("section").item(0);
    target(section).addEventListener("DOMNodeInserted", e -> {
      MutationEvent m = (MutationEvent) e;
      // The inserted para is the event target, and its new parent section is the related node.
      heard.add(e.getType() + " " + ((Node) e.getTarget()).getNodeName() + " in " + m.getRelatedNode().getNodeName());
    }, false);
    target(section).addEventListener("DOMAttrModified", e -> {
      MutationEvent m = (MutationEvent) e;
      // The id change from s1 to s2 is reported as a MODIFICATION rather than an addition or
      // removal.
      heard.add(m.getAttrName() + " " + m.getPrevValue() + ">" + m.getNewValue() + " " + m.getAttrChange());
    }, false);
    section.appendChild(doc.createElement("para"));
    section.setAttribute("id", "s2");
    // Listeners on section hear both edits: the insertion of its child and the change to its own
    // attribute.
    assertEquals(List.of("DOMNodeInserted para in section", "id s1>s2 " + MutationEvent.MODIFICATION), heard);
  }

  @Test
  public void applicationEventReachesApplicationListeners() {
    EventListener listener = e -> heard.add(e.getType() + " " + ((ApplicationEvent) e).getDetail());
    Application.addEventListener("ready", listener, false);
    ApplicationEvent ev = (ApplicationEvent) Application.createEvent("ApplicationEvents");
    ev.initApplicationEvent("ready", false, false, 42);
    // Dispatch returns true because the event is not cancelable. After removal the second dispatch
    // reaches no listener, so only "ready 42" is recorded.
    assertTrue(Application.dispatchEvent(ev));
    Application.removeEventListener("ready", listener, false);
    Application.dispatchEvent(ev);
    assertEquals(List.of("ready 42"), heard);
  }

  @Test
  public void dispatchCapturesTargetsBubblesAndStops() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node em = doc.getElementsByTagName("em").item(0), para = em.getParentNode();
    // One capturing and one non-capturing listener go on each of document, section, para and em.
    for (Node n : List.of(doc, para.getParentNode(), para, em))
      for (boolean capture : new boolean[] { true, false })
        target(n).addEventListener("poke", e -> {
          // Phases print as their DOM numbers: 1 capturing, 2 at target, 3 bubbling.
          heard.add(e.getEventPhase() + ((Node) e.getCurrentTarget()).getNodeName());
          // The non-capturing listener on para stops the bubble there and cancels the event.
          if (e.getEventPhase() == Event.BUBBLING_PHASE && e.getCurrentTarget().equals(para)) {
            e.stopPropagation();
            e.preventDefault();
          }
        }, capture);
    Event ev = doc.createEvent("Events");
    ev.initEvent("poke", true, true);
    // Capture runs from the document down to para, and both listeners at em fire in the target
    // phase. Bubbling ends at para, so section and document never see phase 3, and the cancel
    // makes dispatch return false.
    assertFalse(target(em).dispatchEvent(ev));
    assertEquals(List.of("1#document", "1section", "1para", "2em", "2em", "3para"), heard);
    heard.clear();
    // Reinitialised as non-bubbling and non-cancelable, the event skips phase 3 entirely and
    // dispatch returns true.
    ev.initEvent("poke", false, false);
    assertTrue(target(em).dispatchEvent(ev));
    assertEquals(List.of("1#document", "1section", "1para", "2em", "2em"), heard);
  }

  @Test
  public void throwingListenerDoesNotStopTheDispatch() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node em = doc.getElementsByTagName("em").item(0), para = em.getParentNode();
    EventListener bad = e -> {
      heard.add("bad");
      // The exception must not escape dispatchEvent or appendChild, and listeners after the
      // failing one still run.
      throw new IllegalStateException("listener fails");
    };
    target(para).addEventListener("poke", e -> heard.add("first"), true);
    target(em).addEventListener("poke", bad, false);
    target(para).addEventListener("poke", e -> heard.add("last"), false);
    target(para).addEventListener("DOMNodeInserted", bad, false);
    Event ev = doc.createEvent("Events");
    ev.initEvent("poke", true, false);
    assertTrue(target(em).dispatchEvent(ev));
    Node added = doc.createElement("em");
    assertEquals(added, para.appendChild(added));
    // The order is para's capture listener, em's throwing target listener, para's bubbling
    // listener, then the throwing mutation listener fired by appendChild.
    assertEquals(List.of("first", "bad", "last", "bad"), heard);
  }

  @Test
  public void eventsInitialiseWithNoViewOrRelatedNode() throws Exception {
    DocumentImpl doc = Book.open(folder);
    MouseEvent mouse = (MouseEvent) doc.createEvent("MouseEvents");
    // Arguments follow the DOM order: detail 1, screen 10,20, client 3,4, then ctrl, alt, shift
    // and meta with only shift true, button 2, and a null related target; the view is null as
    // well.
    mouse.initMouseEvent("click", true, true, null, 1, 10, 20, 3, 4, false, false, true, false, (short) 2, null);
    MutationEvent mutation = (MutationEvent) doc.createEvent("MutationEvents");
    mutation.initMutationEvent("DOMSubtreeModified", true, false, null, null, null, null, (short) 0);
    assertEquals("click 10 2 true null null", mouse.getType() + " " + mouse.getScreenX() + " " + mouse.getButton() + " "
        + mouse.getShiftKey() + " " + mouse.getView() + " " + mouse.getRelatedTarget());
    assertEquals("DOMSubtreeModified null", mutation.getType() + " " + mutation.getRelatedNode());
  }

  @Test
  public void eventErrors() throws Exception {
    DocumentImpl doc = Book.open(folder);
    try {
      // An unknown event module fails differently by creator: the document throws DOMException
      // NOT_SUPPORTED_ERR, the application AOMException INVALID_ARGUMENT_ERR.
      doc.createEvent("NoSuchEvents");
      fail();
    } catch (DOMException e) {
      assertEquals(DOMException.NOT_SUPPORTED_ERR, e.code);
    }
    try {
      Application.createEvent("NoSuchEvents");
      fail();
    } catch (AOMException e) {
      assertEquals(AOMException.INVALID_ARGUMENT_ERR, e.code);
    }
    try {
      // An event created but never initialised has no type, so it cannot be dispatched.
      target(doc).dispatchEvent(doc.createEvent("Events"));
      fail();
    } catch (EventException e) {
      assertEquals(EventException.UNSPECIFIED_EVENT_TYPE_ERR, e.code);
    }
  }

  @Test
  public void editorEventsKeepTheirFields() throws Exception {
    DocumentImpl doc = Book.open(folder);
    Node para = doc.getElementsByTagName("para").item(0);
    Range range = doc.createRange();
    range.selectNodeContents(para);
    List<Event> got = new ArrayList<>();
    // One document listener per type collects the events in dispatch order.
    for (String type : List.of("edited", "saved", "entity"))
      target(doc).addEventListener(type, got::add, false);
    AEditEvent edit = (AEditEvent) doc.createEvent("AEditEvents");
    edit.initAEditEvent("edited", true, false, range, 7, "buffer");
    ADocumentEvent saved = (ADocumentEvent) doc.createEvent("ADocumentEvents");
    saved.initADocumentEvent("saved", false, false, null, "file:/b.xml", "UTF-8", 3, doc);
    ADocumentEntityEvent entity = (ADocumentEntityEvent) doc.createEvent("ADocumentEntityEvents");
    entity.initADocumentEntityEvent("entity", false, false, null, doc, para, "first");
    for (Event e : List.of(edit, saved, entity))
      target(e.getBubbles() ? para : doc).dispatchEvent(e);
    AEditEvent e0 = (AEditEvent) got.get(0);
    // The related range covers para's contents, so it prints as their text.
    assertEquals("Hello big world 7 buffer", e0.getRelatedRange() + " " + e0.getDetail() + " " + e0.getBufferName());
    ADocumentEvent e1 = (ADocumentEvent) got.get(1);
    assertEquals("file:/b.xml UTF-8 3", e1.getTargetURI() + " " + e1.getTargetEncoding() + " " + e1.getDetail());
    assertEquals(doc, e1.getRelatedDocument());
    ADocumentEntityEvent e2 = (ADocumentEntityEvent) got.get(2);
    assertEquals(para, e2.getRelatedNode());
    // A result set on the received event reads back from the original object, so listeners get the
    // same instance that was dispatched.
    e2.setResult("second");
    assertEquals("second", entity.getResult());
    assertSame(null, e2.getObject());
  }
}
