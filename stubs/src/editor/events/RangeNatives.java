// Stand-in for the editor program: the natives of internal.aom.ranges.RangeImpl.
package editor.events;

import static org.w3c.dom.validation.NodeEditVAL.VAL_TRUE;
import static org.w3c.dom.validation.NodeEditVAL.VAL_UNKNOWN;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.ARange;

import editor.Editor;
import editor.Keys;

import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public final class RangeNatives {

  private RangeNatives() {
  }

  static Rng range(long key) {
    return Keys.get(key, Rng.class);
  }

  private static Node node(long key) {
    return Keys.get(key, Node.class);
  }

  public static void dispose(long key) {
  }

  public static short getObjectType(long key) {
    return Editor.objectType(range(key));
  }

  public static long getStartContainer(long key) {
    return Keys.key(range(key).getStartContainer());
  }

  public static int getStartOffset(long key) {
    return range(key).getStartOffset();
  }

  public static long getEndContainer(long key) {
    return Keys.key(range(key).getEndContainer());
  }

  public static int getEndOffset(long key) {
    return range(key).getEndOffset();
  }

  public static boolean getCollapsed(long key) {
    return range(key).getCollapsed();
  }

  public static long getCommonAncestorContainer(long key) {
    return Keys.key(range(key).getCommonAncestorContainer());
  }

  public static void setStart(long key, long node, int offset) {
    range(key).setStart(node(node), offset);
  }

  public static void setEnd(long key, long node, int offset) {
    range(key).setEnd(node(node), offset);
  }

  public static void setStartBefore(long key, long node) {
    range(key).setStartBefore(node(node));
  }

  public static void setStartAfter(long key, long node) {
    range(key).setStartAfter(node(node));
  }

  public static void setEndBefore(long key, long node) {
    range(key).setEndBefore(node(node));
  }

  public static void setEndAfter(long key, long node) {
    range(key).setEndAfter(node(node));
  }

  public static void collapse(long key, boolean toStart) {
    range(key).collapse(toStart);
  }

  public static void selectNode(long key, long node) {
    range(key).selectNode(node(node));
  }

  public static void selectNodeContents(long key, long node) {
    range(key).selectNodeContents(node(node));
  }

  public static short compareBoundaryPoints(long key, short how, long source) {
    return range(key).compareBoundaryPoints(how, range(source));
  }

  public static void deleteContents(long key) {
    range(key).deleteContents();
  }

  public static long extractContents(long key) {
    return Keys.key(range(key).extractContents());
  }

  public static long cloneContents(long key) {
    return Keys.key(range(key).cloneContents());
  }

  public static void insertNode(long key, long node) {
    range(key).insertNode(node(node));
  }

  public static void surroundContents(long key, long node) {
    range(key).surroundContents(node(node));
  }

  public static long cloneRange(long key) {
    return Keys.key(range(key).cloneRange());
  }

  public static String toString(long key) {
    return range(key).toString();
  }

  public static void detach(long key) {
    range(key).detach();
  }

  public static String getStartOID(long key) {
    return Keys.oid(range(key).getStartContainer());
  }

  public static String getStartPos(long key) {
    return String.valueOf(range(key).getStartOffset());
  }

  public static String getEndOID(long key) {
    return Keys.oid(range(key).getEndContainer());
  }

  public static String getEndPos(long key) {
    return String.valueOf(range(key).getEndOffset());
  }

  /** Parses the markup as content and inserts it at the range's start, as insertNode does. */
  public static void insertParsedString(long key, String markup) {
    Rng r = range(key);
    Node parsed;
    try {
      parsed = Editor.parse(new InputSource(new StringReader("<r>" + markup + "</r>"))).getDocumentElement();
    } catch (Exception e) {
      throw new AOMException(AOMException.INVALID_ARGUMENT_ERR, "cannot parse the markup: " + e.getMessage());
    }
    DocumentFragment f = r.doc.createDocumentFragment();
    for (Node c : Guide.kids(parsed))
      f.appendChild(r.doc.importNode(c, true));
    r.insertNode(f);
  }

  public static String toMarkupString(long key) {
    return toMarkupStringEx(key, 0);
  }

  /** The range's contents as XML markup; the flags add an XML declaration, leave out processing
   * instructions, or write characters past ASCII as character references. */
  public static String toMarkupStringEx(long key, int flags) {
    StringBuilder b = new StringBuilder((flags & ARange.MARKUP_HEADER) != 0 ? "<?xml version=\"1.0\"?>\n" : "");
    markup(range(key).cloneContents(), b, flags);
    return b.toString();
  }

  static void markup(Node n, StringBuilder b, int flags) {
    String v = n.getNodeValue();
    switch (n.getNodeType()) {
      case Node.ELEMENT_NODE -> {
        b.append('<').append(n.getNodeName());
        NamedNodeMap attrs = n.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
          if (((Attr) attrs.item(i)).getSpecified())
            b.append(' ').append(attrs.item(i).getNodeName()).append("=\"")
                .append(escape(attrs.item(i).getNodeValue(), flags)).append('"');
        if (!n.hasChildNodes()) {
          b.append("/>");
          return;
        }
        b.append('>');
        children(n, b, flags);
        b.append("</").append(n.getNodeName()).append('>');
      }
      case Node.TEXT_NODE -> b.append(escape(v, flags));
      case Node.CDATA_SECTION_NODE -> b.append("<![CDATA[").append(v).append("]]>");
      case Node.COMMENT_NODE -> b.append("<!--").append(v).append("-->");
      case Node.PROCESSING_INSTRUCTION_NODE -> {
        if ((flags & ARange.MARKUP_NO_PI) == 0)
          b.append("<?").append(n.getNodeName()).append(v.isEmpty() ? "" : " " + v).append("?>");
      }
      case Node.ENTITY_REFERENCE_NODE -> b.append('&').append(n.getNodeName()).append(';');
      default -> children(n, b, flags);
    }
  }

  private static void children(Node n, StringBuilder b, int flags) {
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
      markup(c, b, flags);
  }

  private static String escape(String s, int flags) {
    StringBuilder b = new StringBuilder();
    for (char c : s.toCharArray())
      if (c == '&' || c == '<' || c == '>' || c == '"')
        b.append(c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : "&quot;");
      else if (c > 126 && (flags & ARange.MARKUP_CHAR) != 0)
        b.append("&#").append((int) c).append(';');
      else
        b.append(c);
    return b.toString();
  }

  /** The element names that can go in at the range's start. */
  public static long getAllowedInsertElements(long key) {
    Rng r = range(key);
    DTD dtd = Guide.dtd(r.doc);
    if (dtd == null)
      return 0;
    List<String> names = new ArrayList<>();
    for (String name : Guide.defined(dtd))
      if (level(r, List.of(name), 0) == 0)
        names.add(name);
    return Keys.key(new Names(names));
  }

  /** The element names that surroundContents can wrap the range's contents in. */
  public static long getAllowedSurroundElements(long key) {
    Rng r = range(key);
    DTD dtd = Guide.dtd(r.doc);
    if (dtd == null)
      return 0;
    List<String> names = new ArrayList<>();
    Node common = r.getCommonAncestorContainer(), c = Rng.isData(common) ? common.getParentNode() : common;
    for (Node a : List.of(r.sc, r.ec))
      for (; a != c; a = a.getParentNode())
        if (!Rng.isData(a))
          return Keys.key(new Names(names));
    List<Node> kids = Guide.kids(c);
    int s = r.sc == c ? r.so : Guide.index(kids, r.sc), e = r.ec == c ? r.eo : Guide.index(kids, r.ec);
    String sd = r.sc.getNodeValue(), ed = r.ec.getNodeValue();
    List<String> before = Guide.items(kids.subList(0, s)), inner = new ArrayList<>(), after = new ArrayList<>();
    if (r.sc != c)
      Guide.text(sd.substring(0, r.so), before);
    if (r.sc == r.ec && r.sc != c)
      Guide.text(sd.substring(r.so, r.eo), inner);
    else {
      if (r.sc != c)
        Guide.text(sd.substring(r.so), inner);
      Guide.items(kids.subList(r.sc == c ? s : s + 1, e), inner);
      if (r.ec != c)
        Guide.text(ed.substring(0, r.eo), inner);
    }
    if (r.ec != c)
      Guide.text(ed.substring(r.eo), after);
    Guide.items(kids.subList(r.ec == c ? e : e + 1, kids.size()), after);
    for (String name : Guide.defined(dtd)) {
      List<String> all = new ArrayList<>(before);
      all.add(name);
      all.addAll(after);
      if (Guide.fits(c, all) == VAL_TRUE && Guide.expected(dtd, dtd.findElementDecl(name), inner) != null)
        names.add(name);
    }
    return Keys.key(new Names(names));
  }

  /** The tags met going from the range's start to its end, as markup: "</em></para><para>". */
  public static String getContextString(long key) {
    Rng r = range(key);
    StringBuilder b = new StringBuilder();
    tags(r, r.getCommonAncestorContainer(), b);
    return b.toString();
  }

  private static void tags(Rng r, Node n, StringBuilder b) {
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (!(c instanceof Element))
        continue;
      int i = Rng.index(c);
      if (Rng.compare(r.sc, r.so, n, i) <= 0 && Rng.compare(c, 0, r.ec, r.eo) <= 0)
        b.append('<').append(c.getNodeName()).append('>');
      tags(r, c, b);
      if (Rng.compare(r.sc, r.so, c, Rng.length(c)) <= 0 && Rng.compare(n, i + 1, r.ec, r.eo) <= 0)
        b.append("</").append(c.getNodeName()).append('>');
    }
  }

  /**
   * The lowest level at which content items can go in at the range's start: 0 in its container,
   * 1 in the container's parent after splitting the container there, and so on up to max; -1
   * if at none. A split-off part must hold acceptable content too.
   */
  private static int level(Rng r, List<String> mine, int max) {
    Node c = r.sc;
    List<String> left, right = new ArrayList<>();
    boolean lp, rp;
    if (c instanceof Text && c.getParentNode() != null) {
      String d = c.getNodeValue();
      List<Node> kids = Guide.kids(c.getParentNode());
      int i = Guide.index(kids, c);
      left = Guide.items(kids.subList(0, i));
      Guide.text(d.substring(0, r.so), left);
      Guide.text(d.substring(r.so), right);
      Guide.items(kids.subList(i + 1, kids.size()), right);
      lp = i > 0 || r.so > 0;
      rp = i < kids.size() - 1 || r.so < d.length();
      c = c.getParentNode();
    } else if (Rng.isData(c)) {
      return -1;
    } else {
      List<Node> kids = Guide.kids(c);
      left = Guide.items(kids.subList(0, r.so));
      Guide.items(kids.subList(r.so, kids.size()), right);
      lp = r.so > 0;
      rp = r.so < kids.size();
    }
    boolean rightFits = true;
    for (int level = 0; level <= max; level++) {
      List<String> all = new ArrayList<>(left);
      all.addAll(mine);
      all.addAll(right);
      if (rightFits && Guide.fits(c, all) == VAL_TRUE)
        return level;
      Node p = c.getParentNode();
      if (p == null || !(c instanceof Element))
        return -1;
      rightFits &= !rp || Guide.fits(c, right) == VAL_TRUE;
      List<Node> kids = Guide.kids(p);
      int j = Guide.index(kids, c);
      left = Guide.items(kids.subList(0, j));
      if (lp)
        left.add(c.getNodeName());
      right = new ArrayList<>();
      if (rp)
        right.add(c.getNodeName());
      Guide.items(kids.subList(j + 1, kids.size()), right);
      lp |= j > 0;
      rp |= j < kids.size() - 1;
      c = p;
    }
    return -1;
  }

  public static short canInsertNode(long key, long node) {
    Rng r = range(key);
    Node n = node(node);
    return Guide.dtd(r.doc) == null ? VAL_UNKNOWN
        : Guide.of(Guide.insertable(n) && level(r, Guide.items(n, new ArrayList<>()), 0) == 0);
  }

  public static short canInsertNodeWithFixup(long key, long node) {
    Rng r = range(key);
    Node n = node(node);
    return Guide.dtd(r.doc) == null ? VAL_UNKNOWN
        : Guide.of(Guide.insertable(n) && level(r, Guide.items(n, new ArrayList<>()), Integer.MAX_VALUE) >= 0);
  }

  /**
   * Inserts the node at the range's start, splitting the elements around it as far up as the
   * DTD needs (the half split off takes no ID); answers a new range over the inserted node and
   * leaves this one after it.
   */
  public static long insertNodeWithFixup(long key, long node) {
    Rng r = range(key);
    Node n = node(node), c = r.sc;
    int level = Guide.dtd(r.doc) == null ? 0 : level(r, Guide.items(n, new ArrayList<>()), Integer.MAX_VALUE);
    if (level < 0 || !Guide.insertable(n))
      throw new DOMException(DOMException.HIERARCHY_REQUEST_ERR, n.getNodeName() + " cannot go here, even splitting");
    int i = r.so;
    if (c instanceof Text && c.getParentNode() != null) {
      int at = Rng.index(c);
      if (i > 0 && i < Rng.length(c))
        ((Text) c).splitText(i);
      i = i == 0 ? at : at + 1;
      c = c.getParentNode();
    }
    for (int k = 0; k < level; k++) {
      Node p = c.getParentNode();
      if (i > 0 && i < Rng.length(c)) {
        Element right = (Element) c.cloneNode(false);
        NamedNodeMap decls = Guide.decl(c) == null ? null : Guide.decl(c).getAttrDecls();
        for (int j = 0; decls != null && j < decls.getLength(); j++)
          if (((AttrDecl) decls.item(j)).getAttrType() == AttrDecl.ID)
            right.removeAttribute(decls.item(j).getNodeName());
        p.insertBefore(right, c.getNextSibling());
        while (Rng.length(c) > i)
          right.appendChild(Rng.child(c, i));
      }
      i = i == 0 ? Rng.index(c) : Rng.index(c) + 1;
      c = p;
    }
    int count = n instanceof DocumentFragment ? Rng.length(n) : 1;
    c.insertBefore(n, Rng.child(c, i));
    r.sc = r.ec = c;
    r.so = r.eo = i + count;
    return Keys.key(new Rng(r.doc, c, i, c, i + count));
  }
}
