// Stand-in for the editor program: its ranges, DOM Level 2 ranges over a document's nodes.
package editor.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.w3c.dom.CharacterData;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.events.MutationEvent;
import org.w3c.dom.ranges.Range;
import org.w3c.dom.ranges.RangeException;

/**
 * A range: two boundary points, each a container node and an offset (in characters for text,
 * comments and processing instructions, else in children). Contents are cloned, extracted and
 * deleted as the DOM Range specification says. Its boundary points follow the document's edits.
 */
final class Rng implements Range {

  /** The ranges not yet collected, whose boundary points follow the edits. */
  private static final Set<Rng> ranges = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

  final Document doc;
  Node sc, ec;
  int so, eo;
  private boolean detached;

  Rng(Document doc, Node sc, int so, Node ec, int eo) {
    this.doc = doc;
    this.sc = sc;
    this.so = so;
    this.ec = ec;
    this.eo = eo;
    ranges.add(this);
    NodeNatives.relay(doc);
  }

  /** Moves the boundary points of all ranges with an edit XDK reports (relayed by NodeNatives). */
  static void follow(MutationEvent m) {
    for (Rng r : ranges.toArray(new Rng[0])) {
      r.follow(m, true);
      r.follow(m, false);
    }
  }

  /**
   * Moves the start or end point as DOM Level 2 Range says: past a node inserted before it, to the
   * place of a removed node it was in, and with the characters changed before it in its container.
   */
  private void follow(MutationEvent m, boolean start) {
    Node c = start ? sc : ec, t = (Node) m.getTarget(), p = m.getRelatedNode();
    int o = start ? so : eo;
    switch (m.getType()) {
      case "DOMNodeInserted" -> o += c == p && o > index(t) ? 1 : 0;
      case "DOMNodeRemoved" -> {
        if (contains(t, c)) {
          c = p;
          o = index(t);
        } else if (c == p && o > index(t))
          o--;
      }
      case "DOMCharacterDataModified" -> {
        if (c != t)
          break;
        String a = m.getPrevValue(), b = m.getNewValue();
        int k = 0, s = 0, min = Math.min(a.length(), b.length());
        while (k < min && a.charAt(k) == b.charAt(k))
          k++;
        while (k + s < min && a.charAt(a.length() - 1 - s) == b.charAt(b.length() - 1 - s))
          s++;
        if (o > k)
          o = o >= a.length() - s ? o + b.length() - a.length() : k;
      }
      default -> { }
    }
    if (start) {
      sc = c;
      so = o;
    } else {
      ec = c;
      eo = o;
    }
  }

  private void live() {
    if (detached)
      throw new DOMException(DOMException.INVALID_STATE_ERR, "the range is detached");
  }

  static boolean isData(Node n) {
    short t = n.getNodeType();
    return t == Node.TEXT_NODE || t == Node.CDATA_SECTION_NODE || t == Node.COMMENT_NODE
        || t == Node.PROCESSING_INSTRUCTION_NODE;
  }

  static int length(Node n) {
    return isData(n) ? n.getNodeValue().length() : n.getChildNodes().getLength();
  }

  static int index(Node n) {
    int i = 0;
    for (Node s = n.getPreviousSibling(); s != null; s = s.getPreviousSibling())
      i++;
    return i;
  }

  static Node root(Node n) {
    while (n.getParentNode() != null)
      n = n.getParentNode();
    return n;
  }

  /** Whether a is b or an ancestor of b. */
  static boolean contains(Node a, Node b) {
    for (; b != null; b = b.getParentNode())
      if (a == b)
        return true;
    return false;
  }

  static Node child(Node n, int i) {
    return n.getChildNodes().item(i);
  }

  /** Where a boundary point lies: the child indexes down to its container, then its offset. */
  private static List<Integer> path(Node n, int offset) {
    List<Integer> path = new ArrayList<>();
    path.add(offset);
    for (; n.getParentNode() != null; n = n.getParentNode())
      path.add(0, index(n));
    return path;
  }

  /** -1, 0 or 1 as boundary point (a, ao) is before, at or after (b, bo). */
  static int compare(Node a, int ao, Node b, int bo) {
    if (root(a) != root(b))
      throw new DOMException(DOMException.WRONG_DOCUMENT_ERR, "the boundary points are in different trees");
    List<Integer> p = path(a, ao), q = path(b, bo);
    for (int i = 0; i < p.size() && i < q.size(); i++)
      if (!p.get(i).equals(q.get(i)))
        return p.get(i) < q.get(i) ? -1 : 1;
    return Integer.compare(p.size(), q.size());
  }

  /** Whether a node lies wholly inside the range. */
  boolean contained(Node n) {
    return root(n) == root(sc) && compare(n, 0, sc, so) > 0 && compare(n, length(n), ec, eo) < 0;
  }

  private void check(Node n, int offset) {
    for (Node a = n; a != null; a = a.getParentNode())
      if (a.getNodeType() == Node.DOCUMENT_TYPE_NODE || a.getNodeType() == Node.ENTITY_NODE
          || a.getNodeType() == Node.NOTATION_NODE)
        throw new RangeException(RangeException.INVALID_NODE_TYPE_ERR, "a range cannot be in a " + a.getNodeName());
    if ((n instanceof Document ? n : n.getOwnerDocument()) != doc)
      throw new DOMException(DOMException.WRONG_DOCUMENT_ERR, "the node is in another document");
    if (offset < 0 || offset > length(n))
      throw new DOMException(DOMException.INDEX_SIZE_ERR, "offset " + offset + " is outside " + n.getNodeName());
  }

  private static Node parent(Node n) {
    if (n.getParentNode() == null)
      throw new RangeException(RangeException.INVALID_NODE_TYPE_ERR, n.getNodeName() + " has no parent");
    return n.getParentNode();
  }

  public void setStart(Node n, int offset) {
    live();
    check(n, offset);
    sc = n;
    so = offset;
    if (root(n) != root(ec) || compare(sc, so, ec, eo) > 0)
      collapse(true);
  }

  public void setEnd(Node n, int offset) {
    live();
    check(n, offset);
    ec = n;
    eo = offset;
    if (root(n) != root(sc) || compare(sc, so, ec, eo) > 0)
      collapse(false);
  }

  public void setStartBefore(Node n) {
    setStart(parent(n), index(n));
  }

  public void setStartAfter(Node n) {
    setStart(parent(n), index(n) + 1);
  }

  public void setEndBefore(Node n) {
    setEnd(parent(n), index(n));
  }

  public void setEndAfter(Node n) {
    setEnd(parent(n), index(n) + 1);
  }

  public void collapse(boolean toStart) {
    live();
    if (toStart) {
      ec = sc;
      eo = so;
    } else {
      sc = ec;
      so = eo;
    }
  }

  public void selectNode(Node n) {
    live();
    Node p = parent(n);
    check(p, 0);
    sc = ec = p;
    so = index(n);
    eo = so + 1;
  }

  public void selectNodeContents(Node n) {
    live();
    check(n, 0);
    sc = ec = n;
    so = 0;
    eo = length(n);
  }

  public Node getStartContainer() {
    live();
    return sc;
  }

  public int getStartOffset() {
    live();
    return so;
  }

  public Node getEndContainer() {
    live();
    return ec;
  }

  public int getEndOffset() {
    live();
    return eo;
  }

  public boolean getCollapsed() {
    live();
    return sc == ec && so == eo;
  }

  public Node getCommonAncestorContainer() {
    live();
    Node a = sc;
    while (!contains(a, ec))
      a = a.getParentNode();
    return a;
  }

  public short compareBoundaryPoints(short how, Range source) {
    live();
    Rng o = (Rng) source;
    switch (how) {
      case START_TO_START: return (short) compare(sc, so, o.sc, o.so);
      case START_TO_END: return (short) compare(ec, eo, o.sc, o.so);
      case END_TO_END: return (short) compare(ec, eo, o.ec, o.eo);
      case END_TO_START: return (short) compare(sc, so, o.ec, o.eo);
      default: throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "no comparison " + how);
    }
  }

  public void deleteContents() {
    live();
    contents(true);
  }

  public DocumentFragment extractContents() {
    live();
    return contents(true);
  }

  public DocumentFragment cloneContents() {
    live();
    return contents(false);
  }

  private static Node part(Node n, int from, int to, boolean extract) {
    Node c = n.cloneNode(false);
    c.setNodeValue(n.getNodeValue().substring(from, to));
    if (extract && n instanceof CharacterData)
      ((CharacterData) n).deleteData(from, to - from);
    else if (extract)
      n.setNodeValue(n.getNodeValue().substring(0, from) + n.getNodeValue().substring(to));
    return c;
  }

  /** The DOM's clone (extract false) or extract of the range's contents. */
  private DocumentFragment contents(boolean extract) {
    // In this stub, cloning or extracting a range that holds a DocumentType node goes ahead with
    // no check. The DOM Level 2 Range specification instead raises HIERARCHY_REQUEST_ERR whenever
    // a DocumentType node would go into the new fragment.
    DocumentFragment f = doc.createDocumentFragment();
    if (getCollapsed())
      return f;
    if (sc == ec && isData(sc)) {
      f.appendChild(part(sc, so, eo, extract));
      if (extract)
        eo = so;
      return f;
    }
    Node common = getCommonAncestorContainer();
    Node first = null, last = null, to = common;
    int at = 0;
    if (!contains(sc, ec))
      for (first = sc; first.getParentNode() != common; first = first.getParentNode());
    if (!contains(ec, sc))
      for (last = ec; last.getParentNode() != common; last = last.getParentNode());
    List<Node> inside = new ArrayList<>();
    for (Node c = common.getFirstChild(); c != null; c = c.getNextSibling())
      if (contained(c))
        inside.add(c);
    if (contains(sc, ec)) {
      to = sc;
      at = so;
    } else {
      Node r = sc;
      while (!contains(r.getParentNode(), ec))
        r = r.getParentNode();
      to = r.getParentNode();
      at = index(r) + 1;
    }
    if (first != null && isData(first))
      f.appendChild(part(sc, so, length(sc), extract));
    else if (first != null)
      f.appendChild(first.cloneNode(false)).appendChild(new Rng(doc, sc, so, first, length(first)).contents(extract));
    for (Node c : inside)
      f.appendChild(extract ? c : c.cloneNode(true));
    if (last != null && isData(last))
      f.appendChild(part(ec, 0, eo, extract));
    else if (last != null)
      f.appendChild(last.cloneNode(false)).appendChild(new Rng(doc, last, 0, ec, eo).contents(extract));
    if (extract) {
      sc = ec = to;
      so = eo = at;
    }
    return f;
  }

  /** Inserts the node, moving this range itself rather than following the edits. */
  public void insertNode(Node n) {
    live();
    ranges.remove(this);
    try {
      insert(n);
    } finally {
      ranges.add(this);
    }
  }

  private void insert(Node n) {
    short t = n.getNodeType();
    if (t == Node.ATTRIBUTE_NODE || t == Node.ENTITY_NODE || t == Node.NOTATION_NODE
        || t == Node.DOCUMENT_TYPE_NODE || t == Node.DOCUMENT_NODE)
      throw new RangeException(RangeException.INVALID_NODE_TYPE_ERR, "a " + n.getNodeName() + " cannot be inserted");
    boolean collapsed = getCollapsed();
    Node parent = sc, ref = child(sc, so);
    if (isData(sc)) {
      if (!(sc instanceof Text) || sc.getParentNode() == null)
        throw new DOMException(DOMException.HIERARCHY_REQUEST_ERR, "cannot insert into " + sc.getNodeName());
      parent = sc.getParentNode();
      if (ec == parent && eo > index(sc))
        eo++;
      ref = ((Text) sc).splitText(so);
      if (ec == sc && eo >= so) {
        ec = ref;
        eo -= so;
      }
    }
    int count = n instanceof DocumentFragment ? length(n) : 1;
    int at = ref == null ? length(parent) : index(ref);
    parent.insertBefore(n, ref);
    if (collapsed) {
      ec = parent;
      eo = at + count;
    } else if (ec == parent && eo > at)
      eo += count;
  }

  public void surroundContents(Node n) {
    live();
    Node common = getCommonAncestorContainer();
    for (Node a = sc; a != common; a = a.getParentNode())
      if (!isData(a))
        throw new RangeException(RangeException.BAD_BOUNDARYPOINTS_ERR, "the range splits " + a.getNodeName());
    for (Node a = ec; a != common; a = a.getParentNode())
      if (!isData(a))
        throw new RangeException(RangeException.BAD_BOUNDARYPOINTS_ERR, "the range splits " + a.getNodeName());
    if (!Guide.insertable(n) || n instanceof DocumentFragment)
      throw new RangeException(RangeException.INVALID_NODE_TYPE_ERR, "cannot surround with a " + n.getNodeName());
    DocumentFragment f = extractContents();
    while (n.getFirstChild() != null)
      n.removeChild(n.getFirstChild());
    insertNode(n);
    n.appendChild(f);
    selectNode(n);
  }

  public Range cloneRange() {
    live();
    return new Rng(doc, sc, so, ec, eo);
  }

  /** The text of the range: the characters of the text nodes in it. */
  public String toString() {
    live();
    if (sc == ec && isData(sc))
      return sc.getNodeValue().substring(so, eo);
    StringBuilder b = new StringBuilder();
    text(getCommonAncestorContainer(), b);
    return b.toString();
  }

  private void text(Node n, StringBuilder b) {
    if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
      String d = n.getNodeValue();
      if (n == sc)
        b.append(d.substring(so));
      else if (n == ec)
        b.append(d, 0, eo);
      else if (contained(n))
        b.append(d);
    }
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
      text(c, b);
  }

  public void detach() {
    live();
    detached = true;
  }
}
