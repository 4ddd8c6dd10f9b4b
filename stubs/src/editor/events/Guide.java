// Stand-in for the editor program: guided editing, answered from a document's DTD content models.
package editor.events;

import static org.w3c.dom.validation.NodeEditVAL.VAL_FALSE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_TRUE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_UNKNOWN;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.ElementDecl;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Content is seen as a list of items: the names of element children, and TEXT for text that is
 * not whitespace. The can* questions ask for incomplete validity (the content is a start that the
 * model accepts, trailing required children may be missing); validation asks for full validity.
 * A document without a DTD has no schema: its answers are VAL_UNKNOWN, or null for name lists.
 */
final class Guide {

  static final String TEXT = "#PCDATA";
  /** Holds the probe elements that XDK's ElementDecl checks run over. */
  private static final XMLDocument SCRATCH = new XMLDocument();

  private Guide() {
  }

  static DTD dtd(Node n) {
    Document d = n instanceof Document ? (Document) n : n.getOwnerDocument();
    return d != null && d.getDoctype() instanceof DTD ? (DTD) d.getDoctype() : null;
  }

  static ElementDecl decl(Node e) {
    DTD dtd = dtd(e);
    return dtd == null ? null : dtd.findElementDecl(e.getNodeName());
  }

  static short of(boolean b) {
    return b ? VAL_TRUE : VAL_FALSE;
  }

  static boolean blank(String s) {
    return s.chars().allMatch(c -> c == ' ' || c == '\t' || c == '\n' || c == '\r');
  }

  static List<Node> kids(Node parent) {
    List<Node> kids = new ArrayList<>();
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
      kids.add(c);
    return kids;
  }

  static int index(List<Node> nodes, Node n) {
    for (int i = 0; i < nodes.size(); i++)
      if (nodes.get(i) == n)
        return i;
    return -1;
  }

  /** What a node adds to its parent's content. */
  static List<String> items(Node n, List<String> out) {
    switch (n.getNodeType()) {
      case Node.ELEMENT_NODE -> out.add(n.getNodeName());
      case Node.TEXT_NODE, Node.CDATA_SECTION_NODE -> text(n.getNodeValue(), out);
      case Node.DOCUMENT_FRAGMENT_NODE, Node.ENTITY_REFERENCE_NODE -> items(kids(n), out);
      default -> { }
    }
    return out;
  }

  static List<String> items(List<Node> nodes, List<String> out) {
    for (Node n : nodes)
      items(n, out);
    return out;
  }

  static List<String> items(List<Node> nodes) {
    return items(nodes, new ArrayList<>());
  }

  static void text(String data, List<String> out) {
    if (!blank(data))
      out.add(TEXT);
  }

  /** Whether a node can be a child at all (DOM's hierarchy rules). */
  static boolean insertable(Node n) {
    short t = n.getNodeType();
    return t != Node.ATTRIBUTE_NODE && t != Node.DOCUMENT_NODE && t != Node.DOCUMENT_TYPE_NODE
        && t != Node.ENTITY_NODE && t != Node.NOTATION_NODE;
  }

  /** Element names in a list of a DTD's names, leaving out the text marker. */
  static List<String> names(Collection<?> v) {
    List<String> names = new ArrayList<>();
    if (v != null)
      for (Object o : v)
        if (!o.toString().endsWith("PCDATA") && !names.contains(o.toString()))
          names.add(o.toString());
    return names;
  }

  static List<String> defined(DTD dtd) {
    List<String> names = new ArrayList<>();
    NamedNodeMap decls = dtd.getElementDecls();
    for (int i = 0; i < decls.getLength(); i++)
      names.add(decls.item(i).getNodeName());
    return names;
  }

  /** The elements a declaration lets its content hold anywhere. */
  static List<String> children(ElementDecl d) {
    return names(d.getContentElements());
  }

  /**
   * An element with the items as content. XDK's checks look at the children's content too, so
   * each child element is the smallest content its declaration takes.
   */
  private static Element probe(DTD dtd, ElementDecl d, List<String> items) {
    synchronized (SCRATCH) {
      Element e = SCRATCH.createElement(d.getNodeName());
      for (String i : items)
        e.appendChild(i.equals(TEXT) ? SCRATCH.createTextNode("x") : least(dtd, i, new HashSet<>()));
      return e;
    }
  }

  private static Element least(DTD dtd, String name, Set<String> making) {
    Element e = SCRATCH.createElement(name);
    ElementDecl d = dtd.findElementDecl(name);
    if (d != null && making.add(name)) {
      while (!d.validateContent(e)) {
        List<String> next = names(d.expectedElements(e));
        if (next.isEmpty())
          break;
        e.appendChild(least(dtd, next.get(0), making));
      }
      making.remove(name);
    }
    return e;
  }

  /** The elements that may come next after content that the model accepts as a start, else null. */
  static List<String> expected(DTD dtd, ElementDecl d, List<String> items) {
    switch (d.getContentType()) {
      case ElementDecl.EMPTY:
        return items.isEmpty() ? new ArrayList<>() : null;
      case ElementDecl.ANY:
        for (String i : items)
          if (!i.equals(TEXT) && dtd.findElementDecl(i) == null)
            return null;
        return defined(dtd);
      default:
        Vector<?> next = d.expectedElements(probe(dtd, d, items));
        return next == null ? null : names(next);
    }
  }

  static boolean complete(DTD dtd, ElementDecl d, List<String> items) {
    return d.getContentType() == ElementDecl.EMPTY || d.getContentType() == ElementDecl.ANY
        ? expected(dtd, d, items) != null : d.validateContent(probe(dtd, d, items));
  }

  /** Whether content fits a parent (an element or the document) as a start of valid content. */
  static short fits(Node parent, List<String> items) {
    short t = parent.getNodeType();
    if (t != Node.ELEMENT_NODE && t != Node.DOCUMENT_NODE && t != Node.DOCUMENT_FRAGMENT_NODE)
      return VAL_FALSE;
    DTD dtd = dtd(parent);
    if (dtd == null || t == Node.DOCUMENT_FRAGMENT_NODE)
      return VAL_UNKNOWN;
    if (t == Node.DOCUMENT_NODE)
      return of(items.size() <= 1 && items.stream().allMatch(dtd.getName()::equals));
    ElementDecl d = dtd.findElementDecl(parent.getNodeName());
    return of(d != null && expected(dtd, d, items) != null);
  }

  /** Whether inserting child before ref (null: at the end) keeps the parent's content acceptable. */
  static short insert(Node parent, Node child, Node ref, Node replaced) {
    for (Node a = parent; a != null; a = a.getParentNode())
      if (a == child)
        return VAL_FALSE;
    List<Node> kids = kids(parent);
    if (!insertable(child) || ref != null && index(kids, ref) < 0)
      return VAL_FALSE;
    int old = index(kids, child);
    if (old >= 0)
      kids.set(old, null);
    kids.add(ref == null ? kids.size() : ref == child ? old : index(kids, ref), child);
    kids.removeIf(k -> k == null || k == replaced);
    return fits(parent, items(kids));
  }

  /** Whether the text node n holding data keeps its parent's content acceptable. */
  static short data(Node n, String data) {
    if (n.getNodeType() != Node.TEXT_NODE && n.getNodeType() != Node.CDATA_SECTION_NODE)
      return VAL_TRUE;
    Node parent = n.getParentNode();
    if (parent == null)
      return VAL_UNKNOWN;
    List<String> items = new ArrayList<>();
    for (Node k : kids(parent))
      if (k == n)
        text(data, items);
      else
        items(k, items);
    return fits(parent, items);
  }

  /** Whether an element may have the attribute with the value, or lose it (value null). */
  static short attribute(Element e, String name, String value) {
    if (dtd(e) == null)
      return VAL_UNKNOWN;
    ElementDecl d = decl(e);
    AttrDecl a = d == null ? null : d.findAttrDecl(name);
    if (value == null)
      return of(d != null && (a == null || a.getAttrPresence() != AttrDecl.REQUIRED));
    return of(a != null && value(a, value));
  }

  static boolean value(AttrDecl a, String v) {
    if (a.getAttrPresence() == AttrDecl.FIXED && !v.equals(a.getDefaultValue()))
      return false;
    String[] tokens = v.trim().split("[ \t\r\n]+");
    return switch (a.getAttrType()) {
      case AttrDecl.ID, AttrDecl.IDREF, AttrDecl.ENTITY -> name(v, true);
      case AttrDecl.IDREFS, AttrDecl.ENTITIES -> List.of(tokens).stream().allMatch(s -> name(s, true));
      case AttrDecl.NMTOKEN -> name(v, false);
      case AttrDecl.NMTOKENS -> List.of(tokens).stream().allMatch(s -> name(s, false));
      case AttrDecl.ENUMERATION, AttrDecl.NOTATION -> a.getEnumerationValues().contains(v);
      default -> true;
    };
  }

  /** An XML name, or name token when not first. */
  static boolean name(String s, boolean first) {
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (!(Character.isLetter(c) || c == '_' || c == ':' || c > 0x7f
          || !(first && i == 0) && (Character.isDigit(c) || c == '-' || c == '.')))
        return false;
    }
    return !s.isEmpty();
  }

  /** Whether an element and all below it are valid, gathering IDs and the IDs referred to. */
  static boolean valid(DTD dtd, Element e, Set<String> ids, List<String> refs) {
    ElementDecl d = dtd.findElementDecl(e.getTagName());
    if (d == null || !complete(dtd, d, items(kids(e))))
      return false;
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr attr = (Attr) attrs.item(i);
      AttrDecl a = d.findAttrDecl(attr.getName());
      if (a == null || !value(a, attr.getValue()) || a.getAttrType() == AttrDecl.ID && !ids.add(attr.getValue()))
        return false;
      if (a.getAttrType() == AttrDecl.IDREF || a.getAttrType() == AttrDecl.IDREFS)
        refs.addAll(List.of(attr.getValue().trim().split("[ \t\r\n]+")));
    }
    NamedNodeMap decls = d.getAttrDecls();
    for (int i = 0; decls != null && i < decls.getLength(); i++)
      if (((AttrDecl) decls.item(i)).getAttrPresence() == AttrDecl.REQUIRED
          && !e.hasAttribute(decls.item(i).getNodeName()))
        return false;
    for (Node c : kids(e))
      if (c instanceof Element && !valid(dtd, (Element) c, ids, refs))
        return false;
    return true;
  }

  static short validate(Document doc) {
    DTD dtd = dtd(doc);
    if (dtd == null)
      return VAL_UNKNOWN;
    Element root = doc.getDocumentElement();
    Set<String> ids = new HashSet<>();
    List<String> refs = new ArrayList<>();
    return of(root != null && root.getTagName().equals(dtd.getName()) && valid(dtd, root, ids, refs)
        && ids.containsAll(refs));
  }

  /** Well-formedness of a node and all below it; with ns, namespace well-formedness too. */
  static boolean wellFormed(Node n, boolean ns) {
    String v = n.getNodeValue();
    if (v != null && !v.chars().allMatch(c -> c >= 0x20 && c < 0xfffe || c == 9 || c == 10 || c == 13))
      return false;
    switch (n.getNodeType()) {
      case Node.ELEMENT_NODE, Node.ATTRIBUTE_NODE:
        if (!name(n.getNodeName(), true) || ns && !bound(n))
          return false;
        break;
      case Node.CDATA_SECTION_NODE:
        return !v.contains("]]>");
      case Node.COMMENT_NODE:
        return !v.contains("--") && !v.endsWith("-");
      case Node.PROCESSING_INSTRUCTION_NODE:
        return name(n.getNodeName(), true) && !v.contains("?>");
      default:
    }
    NamedNodeMap attrs = n.getAttributes();
    for (int i = 0; attrs != null && i < attrs.getLength(); i++)
      if (!wellFormed(attrs.item(i), ns))
        return false;
    for (Node c : kids(n))
      if (!wellFormed(c, ns))
        return false;
    return true;
  }

  /** A qualified name with its prefix, if any, bound. */
  private static boolean bound(Node n) {
    String[] parts = n.getNodeName().split(":", -1);
    if (parts.length == 1)
      return true;
    Node scope = n instanceof Attr ? ((Attr) n).getOwnerElement() : n;
    return parts.length == 2 && !parts[0].isEmpty() && !parts[1].isEmpty() && (parts[0].equals("xml")
        || parts[0].equals("xmlns") || scope != null && scope.lookupNamespaceURI(parts[0]) != null);
  }
}
