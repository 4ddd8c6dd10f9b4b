// Stand-in for the editor program: the undo and redo stacks of a document's edits.
package editor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.fenvovan.epic.AOMException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;

/**
 * Records each edit of a document, from the DOM mutation events XDK raises, as a pair of steps
 * that undo and redo it. The edits between two boundaries make one undo step; editBegin/editEnd
 * make the edits between them one step, or take them back when the edit fails.
 */
public final class Edits implements EventListener {

  private static final String[] TYPES = { "DOMNodeInserted", "DOMNodeRemoved", "DOMAttrModified", "DOMCharacterDataModified" };

  private final Editor.Doc doc;
  /** The edits since the last boundary, each {undo, redo}. */
  private List<Runnable[]> group = new ArrayList<>();
  private final Deque<List<Runnable[]>> undos = new ArrayDeque<>();
  private final Deque<List<Runnable[]>> redos = new ArrayDeque<>();
  /** Where each open editBegin started in group. */
  private final Deque<Integer> begun = new ArrayDeque<>();
  private boolean replaying;

  Edits(Node document, Editor.Doc doc) {
    this.doc = doc;
    for (String type : TYPES)
      ((EventTarget) document).addEventListener(type, this, true);
  }

  public void handleEvent(Event event) {
    if (replaying)
      return;
    MutationEvent m = (MutationEvent) event;
    Node target = (Node) m.getTarget();
    switch (event.getType()) {
      case "DOMNodeInserted": {
        Node parent = m.getRelatedNode(), next = target.getNextSibling();
        record(() -> parent.removeChild(target), () -> parent.insertBefore(target, next));
        break;
      }
      case "DOMNodeRemoved": {
        Node parent = m.getRelatedNode(), next = target.getNextSibling();
        record(() -> parent.insertBefore(target, next), () -> parent.removeChild(target));
        break;
      }
      case "DOMAttrModified": {
        Element element = (Element) target;
        String name = m.getAttrName(), before = m.getPrevValue(), after = m.getNewValue();
        record(() -> attribute(element, name, before), () -> attribute(element, name, after));
        break;
      }
      default: {
        String before = m.getPrevValue(), after = m.getNewValue();
        record(() -> ((CharacterData) target).setData(before), () -> ((CharacterData) target).setData(after));
      }
    }
  }

  private static void attribute(Element element, String name, String value) {
    if (value == null)
      element.removeAttribute(name);
    else
      element.setAttribute(name, value);
  }

  /** Records an edit made without a mutation event, e.g. a rename. */
  public void record(Runnable undo, Runnable redo) {
    group.add(new Runnable[] { undo, redo });
    redos.clear();
    doc.modified = true;
  }

  public void boundary() {
    if (begun.isEmpty() && !group.isEmpty()) {
      undos.push(group);
      group = new ArrayList<>();
    }
  }

  public void clear() {
    group.clear();
    undos.clear();
    redos.clear();
  }

  public void begin() {
    boundary();
    begun.push(group.size());
  }

  public void end(boolean ok) {
    if (begun.isEmpty())
      return;
    int start = begun.pop();
    if (!ok) {
      List<Runnable[]> failed = group.subList(start, group.size());
      replay(failed, 0);
      failed.clear();
    }
    boundary();
  }

  public void undo() {
    boundary();
    if (undos.isEmpty())
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "nothing to undo");
    List<Runnable[]> step = undos.pop();
    replay(step, 0);
    redos.push(step);
  }

  public void redo() {
    if (redos.isEmpty())
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "nothing to redo");
    List<Runnable[]> step = redos.pop();
    replay(step, 1);
    undos.push(step);
  }

  /** Runs the undo steps (which 0) backwards or the redo steps (1) forwards, unrecorded. */
  private void replay(List<Runnable[]> step, int which) {
    replaying = true;
    try {
      for (int i = 0; i < step.size(); i++)
        step.get(which == 0 ? step.size() - 1 - i : i)[which].run();
      doc.modified = true;
    } catch (DOMException e) {
      throw new AOMException(AOMException.OPERATION_FAILED_ERR, "cannot replay the edit: " + e.getMessage());
    } finally {
      replaying = false;
    }
  }
}
