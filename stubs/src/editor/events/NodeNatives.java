// Stand-in for the editor program: the event, OID and guided-editing natives of
// internal.aom.NodeImpl.
package editor.events;

import static org.w3c.dom.validation.NodeEditVAL.VAL_FALSE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_UNKNOWN;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import editor.DOMStringListNatives;
import editor.Ev;
import editor.Keys;

import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MutationEvent;
import org.w3c.dom.validation.NodeEditVAL;

public final class NodeNatives {

  private static final String[] MUTATIONS = { "DOMSubtreeModified", "DOMNodeInserted", "DOMNodeRemoved",
      "DOMNodeRemovedFromDocument", "DOMNodeInsertedIntoDocument", "DOMAttrModified", "DOMCharacterDataModified" };
  /** The documents whose XDK mutation events reach the listeners. */
  private static final Set<Document> relayed = Collections.newSetFromMap(new IdentityHashMap<>());
  private static final EventListener RELAY = NodeNatives::relay;

  private NodeNatives() {
  }

  static Node node(long key) {
    return Keys.get(key, Node.class);
  }

  /**
   * Moves the ranges with a mutation event that XDK raised and hands it to the listeners, as the
   * library's MutationEventImpl. With continuous validity checking, a node inserted where the DTD
   * does not let it go is taken out again and the insertion fails with VALIDATION_ERR.
   */
  private static void relay(Event e) {
    MutationEvent m = (MutationEvent) e;
    Node target = (Node) m.getTarget(), parent = m.getRelatedNode();
    Rng.follow(m);
    if (m.getType().equals("DOMNodeInserted") && DocumentNatives.continuous(target.getOwnerDocument())
        && Guide.fits(parent, Guide.items(Guide.kids(parent))) == VAL_FALSE) {
      parent.removeChild(target);
      throw new DOMException(DOMException.VALIDATION_ERR, "the DTD does not let " + target.getNodeName() + " go there");
    }
    Ev ev = new Ev(Ev.MUTATION, Ev.NODE);
    ev.initEvent(m.getType(), m.getBubbles(), m.getCancelable());
    ev.fields.put("relatedNodeArgKey", Keys.key(m.getRelatedNode()));
    ev.fields.put("prevValueArg", m.getPrevValue());
    ev.fields.put("newValueArg", m.getNewValue());
    ev.fields.put("attrNameArg", m.getAttrName());
    ev.fields.put("attrChangeArg", m.getAttrChange());
    Ev.dispatch(m.getTarget(), ev);
  }

  public static void addEventListener(long key, String type, Object listener, boolean useCapture) {
    Node n = node(key);
    Ev.addListener(n, type, listener, useCapture);
    relay(n instanceof Document ? (Document) n : n.getOwnerDocument());
  }

  /** Has XDK's mutation events of the document pass through relay. */
  static void relay(Document d) {
    synchronized (relayed) {
      if (d instanceof EventTarget && relayed.add(d))
        for (String t : MUTATIONS)
          ((EventTarget) d).addEventListener(t, RELAY, true);
    }
  }

  public static void removeEventListener(long key, String type, Object listener, boolean useCapture) {
    Ev.removeListener(node(key), type, listener, useCapture);
  }

  public static boolean dispatchEvent(long key, long event) {
    return Ev.dispatch(node(key), EventNatives.ev(event));
  }

  public static String getFirstOID(long key) {
    return Keys.oid(node(key));
  }

  /** The OID of the node's last descendant, the node itself when it has none. */
  public static String getLastOID(long key) {
    Node n = node(key);
    while (n.getLastChild() != null)
      n = n.getLastChild();
    return Keys.oid(n);
  }

  /**
   * How many nodes of the document lie between this node and the other in document order,
   * counting either end if asked; negative when the other comes first. No other node: the
   * document's last one.
   */
  public static int distanceTo(long key, long other, boolean countStart, boolean countEnd) {
    Node n = node(key), o = node(other);
    Node root = Rng.root(n);
    List<Node> order = new ArrayList<>();
    all(root, order);
    int from = Guide.index(order, n), to = o == null ? order.size() - 1 : Guide.index(order, o);
    if (to < 0)
      throw new DOMException(DOMException.WRONG_DOCUMENT_ERR, "the nodes are in different trees");
    int d = Math.abs(to - from), count = d == 0 ? (countStart || countEnd ? 1 : 0)
        : d - 1 + (countStart ? 1 : 0) + (countEnd ? 1 : 0);
    return to < from ? -count : count;
  }

  private static void all(Node n, List<Node> out) {
    out.add(n);
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
      all(c, out);
  }

  private static AttrDecl attrDecl(Node n) {
    Element owner = n instanceof Attr ? ((Attr) n).getOwnerElement() : null;
    ElementDecl d = owner == null ? null : Guide.decl(owner);
    return d == null ? null : d.findAttrDecl(n.getNodeName());
  }

  public static String getDefaultValue(long key) {
    AttrDecl a = attrDecl(node(key));
    return a == null ? null : a.getDefaultValue();
  }

  @SuppressWarnings("unchecked")
  public static long getEnumeratedValues(long key) {
    AttrDecl a = attrDecl(node(key));
    return a == null || a.getEnumerationValues() == null ? 0
        : DOMStringListNatives.of(new ArrayList<>(a.getEnumerationValues()));
  }

  public static short canInsertBefore(long key, long newChild, long refChild) {
    return Guide.insert(node(key), node(newChild), node(refChild), null);
  }

  public static short canRemoveChild(long key, long oldChild) {
    Node n = node(key), old = node(oldChild);
    List<Node> kids = Guide.kids(n);
    if (Guide.index(kids, old) < 0)
      return VAL_FALSE;
    kids.removeIf(k -> k == old);
    return Guide.fits(n, Guide.items(kids));
  }

  public static short canReplaceChild(long key, long newChild, long oldChild) {
    return Guide.insert(node(key), node(newChild), node(oldChild), node(oldChild));
  }

  public static short canAppendChild(long key, long newChild) {
    return Guide.insert(node(key), node(newChild), null, null);
  }

  /**
   * Well-formedness (with namespaces), incomplete validity of the node's own content, or the
   * validity of all of it, as the validity type asks.
   */
  public static short nodeValidity(long key, short type) {
    Node n = node(key);
    DTD dtd = Guide.dtd(n);
    switch (type) {
      case NodeEditVAL.VAL_WF:
      case NodeEditVAL.VAL_NS_WF:
        return Guide.of(Guide.wellFormed(n, type == NodeEditVAL.VAL_NS_WF));
      case NodeEditVAL.VAL_INCOMPLETE:
        return n instanceof Element || n instanceof Document ? Guide.fits(n, Guide.items(Guide.kids(n)))
            : dtd == null ? VAL_UNKNOWN : Guide.of(true);
      case NodeEditVAL.VAL_SCHEMA:
        if (dtd == null)
          return VAL_UNKNOWN;
        if (n instanceof Document)
          return Guide.validate((Document) n);
        if (n instanceof Element)
          return Guide.of(Guide.valid(dtd, (Element) n, new HashSet<>(), new ArrayList<>()));
        AttrDecl a = attrDecl(n);
        return Guide.of(!(n instanceof Attr) || a != null && Guide.value(a, n.getNodeValue()));
      default:
        return VAL_UNKNOWN;
    }
  }
}
