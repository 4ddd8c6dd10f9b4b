// Stand-in for the editor program: its table model, kept as markup in the document.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.ElementImpl;
import com.fenvovan.epic.internal.aom.ranges.RangeImpl;
import com.fenvovan.epic.table.TableException;

import editor.Keys;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The stand-in's one table model, "plain". A table element (the table set) holds an optional
 * title and one or more grid elements; a grid holds its column elements, then its row elements,
 * each row one cell element per column. A spanning cell carries colspan and rowspan; the cells it
 * covers stay in place, empty. A rule is the edge of one grid position: its attributes sit on the
 * cell whose right or lower edge it is (left and upper edges on the table's border), named with
 * the side as prefix, e.g. right-suppressed="yes". Other attributes are inherited: a cell's from
 * its row, column, grid and table. Table objects are the elements themselves, and for rules,
 * rectangles, stores and tile plexes the small classes below; all else is computed from the
 * markup when asked for.
 */
final class Tables {

  static final String MODEL = "plain";
  static final List<String> TAGS = List.of("table", "title", "grid", "column", "row", "cell");
  static final String[] SIDES = { "right-", "below-", "left-", "above-" };
  /** Attributes never inherited; the spans change only by span and unspan. */
  static final Set<String> OWN = Set.of("colspan", "rowspan", "name"), SPANS = Set.of("colspan", "rowspan");

  private Tables() {
  }

  static TableException error(short code, String message) { return new TableException(code, message); }

  /** The edge on one side (a direction code) of a grid position's cell. */
  static final class Rule {
    final Element cell;
    final int side;
    Rule(Element cell, int side) {
      this.cell = cell;
      this.side = side;
    }
  }

  static final class Store {
    final List<Object> items = new ArrayList<>();
  }

  /** A selection: table objects and rectangles of one table. */
  static final class Plex {
    final List<Object> items = new ArrayList<>();
  }

  /** A rectangle between two corner cells, or the multicell of a spanning cell. */
  static final class Rect {
    Element a, b;
    final Element spanning;
    Rect(Element a, Element b, Element spanning) {
      this.a = a;
      this.b = b;
      this.spanning = spanning;
    }
    G g() {
      return G.of(spanning != null ? spanning : a);
    }
    /** Its rows and columns in g: {top, left, bottom, right}. */
    int[] box(G g) {
      if (spanning != null) {
        int[] s = g.box(spanning);
        if (s == null || s[0] == s[2] && s[1] == s[3])
          throw error(OPERATION_FAILED_ERR, "the multicell was unspanned");
        return s;
      }
      int[] p = g.pos(a), q = g.pos(b);
      if (p == null || q == null)
        throw error(OPERATION_FAILED_ERR, "the rectangle's cells left their grid");
      return new int[] { Math.min(p[0], q[0]), Math.min(p[1], q[1]), Math.max(p[0], q[0]), Math.max(p[1], q[1]) };
    }
    boolean valid() {
      try {
        return box(g()) != null;
      } catch (TableException e) {
        return false;
      }
    }
  }

  private static final Map<Element, Rule[]> rules = new IdentityHashMap<>();
  private static final Map<Element, Rect> multis = new IdentityHashMap<>();

  /** The one rule object of a cell's side, so that it keeps its key. */
  static synchronized Rule rule(Element cell, int side) {
    Rule[] r = cell == null ? null : rules.computeIfAbsent(cell, k -> new Rule[4]);
    return r == null ? null : r[side] != null ? r[side] : (r[side] = new Rule(cell, side));
  }

  static synchronized Rect multi(Element spanning) {
    return multis.computeIfAbsent(spanning, s -> new Rect(null, null, s));
  }

  /** The type code of a host object; an element's by its name and place in the markup. */
  static short type(Object o) {
    if (o instanceof Rule)
      return type(((Rule) o).cell) == TABLE_CELL ? TABLE_RULE : INVALID_TYPE;
    if (o instanceof Store || o instanceof Plex)
      return o instanceof Store ? TABLE_OBJECT_STORE : TABLE_TILEPLEX;
    if (!(o instanceof Element))
      return INVALID_TYPE;
    Node p = ((Node) o).getParentNode();
    switch (((Element) o).getTagName()) {
      case "table": return TABLE_SET;
      case "grid": return type(p) == TABLE_SET ? TABLE_GRID : INVALID_TYPE;
      case "column": return type(p) == TABLE_GRID ? TABLE_COLUMN : INVALID_TYPE;
      case "row": return type(p) == TABLE_GRID ? TABLE_ROW : INVALID_TYPE;
      case "cell": return type(p) == TABLE_ROW ? TABLE_CELL : INVALID_TYPE;
      default: return INVALID_TYPE;
    }
  }

  @SuppressWarnings("unchecked")
  static <T> T get(long key, short type) {
    Object o = Keys.get(key);
    if (type(o) != type)
      throw error(INVALID_PARAMETER_ERR, "not a table object of type " + type + " (deleted?)");
    return (T) o;
  }

  /** The element of a table object: a rule's is its cell; stores and tile plexes have none. */
  static Element element(Object o) {
    if (type(o) == INVALID_TYPE)
      throw error(INVALID_PARAMETER_ERR, "no table object (deleted?)");
    return o instanceof Rule ? ((Rule) o).cell : o instanceof Element ? (Element) o : null;
  }

  /** The nearest element of the given type around o, o itself included. */
  static Element up(Object o, short type) {
    for (Node n = o instanceof Rule ? ((Rule) o).cell : o instanceof Node ? (Node) o : null; n != null; n = n.getParentNode())
      if (type(n) == type)
        return (Element) n;
    return null;
  }

  static List<Element> kids(Node e, String name) {
    List<Element> list = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && n.getNodeName().equals(name))
        list.add((Element) n);
    return list;
  }

  static long store(List<?> items) {
    Store s = new Store();
    items.stream().filter(Objects::nonNull).forEach(s.items::add);
    return Keys.key(s);
  }

  static long first(List<?> list, boolean last) {
    return list.isEmpty() ? 0 : Keys.key(list.get(last ? list.size() - 1 : 0));
  }

  static int span(Element cell, String attribute) {
    try {
      return Math.max(1, Integer.parseInt(cell.getAttribute(attribute)));
    } catch (NumberFormatException e) {
      return 1;
    }
  }

  static void setSpan(Element cell, String attribute, int n) {
    if (n > 1)
      cell.setAttribute(attribute, Integer.toString(n));
    else
      cell.removeAttribute(attribute);
  }

  /** A grid computed from its markup: rows, columns, the cell at each position and the one owning it. */
  static final class G {
    final Element grid;
    final List<Element> rows, cols;
    final int R, C;
    final Element[][] cells, owner;

    G(Element grid) {
      this.grid = grid;
      rows = kids(grid, "row");
      cols = kids(grid, "column");
      R = rows.size();
      C = cols.size();
      cells = new Element[R][C];
      owner = new Element[R][C];
      for (int r = 0; r < R; r++) {
        List<Element> row = kids(rows.get(r), "cell");
        for (int c = 0; c < Math.min(C, row.size()); c++)
          cells[r][c] = owner[r][c] = row.get(c);
      }
      for (int r = 0; r < R; r++)
        for (int c = 0; c < C; c++) {
          Element e = cells[r][c];
          for (int i = r; e != null && owner[r][c] == e && i < Math.min(R, r + span(e, "rowspan")); i++)
            for (int j = c; j < Math.min(C, c + span(e, "colspan")); j++)
              owner[i][j] = e;
        }
    }

    static G of(Object o) {
      Element g = up(o, TABLE_GRID);
      if (g == null)
        throw error(INVALID_PARAMETER_ERR, "not in a table grid");
      return new G(g);
    }

    Element cell(int r, int c) {
      return r >= 0 && c >= 0 && r < R && c < C ? cells[r][c] : null;
    }

    int[] pos(Element cell) {
      for (int i = 0; i < R * C; i++)
        if (cells[i / C][i % C] == cell)
          return new int[] { i / C, i % C };
      return null;
    }

    /** The rows and columns a cell covers: {top, left, bottom, right}; a spanned cell its own. */
    int[] box(Element cell) {
      int[] p = pos(cell);
      if (p == null || owner[p[0]][p[1]] != cell)
        return p == null ? null : new int[] { p[0], p[1], p[0], p[1] };
      return new int[] { p[0], p[1], Math.min(R, p[0] + span(cell, "rowspan")) - 1, Math.min(C, p[1] + span(cell, "colspan")) - 1 };
    }

      List<int[]> spans() {
      List<int[]> list = new ArrayList<>();
      for (int i = 0; i < R * C; i++) {
        int[] b = cells[i / C][i % C] != null && owner[i / C][i % C] == cells[i / C][i % C] ? box(cells[i / C][i % C]) : null;
        if (b != null && (b[2] > b[0] || b[3] > b[1]))
          list.add(b);
      }
      return list;
    }

      Rect multicell(int r, int c) {
      int[] b = owner[r][c] == null ? null : box(owner[r][c]);
      return b != null && (b[2] > b[0] || b[3] > b[1]) ? multi(owner[r][c]) : null;
    }

    /** The rule on a horizontal or vertical grid line (0 to rows or columns) at one position. */
    Rule rule(boolean horizontal, int line, int at) {
      if (line < 0 || line > (horizontal ? R : C) || at < 0 || at >= (horizontal ? C : R))
        return null;
      int before = Math.max(line - 1, 0);
      return Tables.rule(horizontal ? cell(before, at) : cell(at, before),
          line == 0 ? (horizontal ? ABOVE : LEFT) : (horizontal ? BELOW : RIGHT));
    }

    /** Where a rule lies: {horizontal ? 1 : 0, its line, its position along the line}. */
    int[] where(Rule rule) {
      int[] p = pos(rule.cell);
      boolean h = rule.side == BELOW || rule.side == ABOVE;
      if (p == null)
        throw error(OPERATION_FAILED_ERR, "the rule's cell left its grid");
      return new int[] { h ? 1 : 0, p[h ? 0 : 1] + (rule.side == BELOW || rule.side == RIGHT ? 1 : 0), p[h ? 1 : 0] };
    }

    /** The rules of one grid line from position a to b. */
    List<Rule> rules(boolean horizontal, int line, int a, int b) {
      List<Rule> list = new ArrayList<>();
      for (int i = a; i <= b; i++)
        list.add(rule(horizontal, line, i));
      return list;
    }
  }

  /**
   * The rows and columns {top, left, bottom, right} that a rectangle, row, column or cell covers
   * (a spanning cell its multicell), with the cells and rules along its sides.
   */
  static final class Box {
    final G g;
    final int[] b;

    Box(long key) {
      Object o = Keys.get(key);
      g = o instanceof Rect ? ((Rect) o).g() : G.of(o);
      short type = type(o);
      int i = (type == TABLE_ROW ? g.rows : g.cols).indexOf(o);
      b = o instanceof Rect ? ((Rect) o).box(g) : type == TABLE_CELL ? g.box((Element) o)
          : type == TABLE_ROW ? new int[] { i, 0, i, g.C - 1 } : new int[] { 0, i, g.R - 1, i };
    }

    /** Its cells (side -1), those along one side (a direction code), or those just outside that side. */
    List<Element> cells(int side, boolean outside) {
      int[] x = b.clone();
      int d = outside ? 1 : 0;
      if (side == ABOVE || side == BELOW)
        x[0] = x[2] = side == ABOVE ? b[0] - d : b[2] + d;
      if (side == LEFT || side == RIGHT)
        x[1] = x[3] = side == LEFT ? b[1] - d : b[3] + d;
      List<Element> list = new ArrayList<>();
      for (int r = x[0]; r <= x[2]; r++)
        for (int c = x[1]; c <= x[3]; c++)
          list.add(g.cell(r, c));
      list.removeIf(Objects::isNull);
      return list;
    }

    List<Rule> rules(int side) {
      boolean h = side == ABOVE || side == BELOW;
      return g.rules(h, side == ABOVE ? b[0] : side == BELOW ? b[2] + 1 : side == LEFT ? b[1] : b[3] + 1, b[h ? 1 : 0], b[h ? 3 : 2]);
    }
  }

  /** Grows a box until no multicell crosses its edge. */
  static int[] grow(G g, int[] b) {
    for (int[] x : g.spans())
      if (x[0] <= b[2] && b[0] <= x[2] && x[1] <= b[3] && b[1] <= x[3] && !inside(x, b))
        return grow(g, new int[] { Math.min(x[0], b[0]), Math.min(x[1], b[1]), Math.max(x[2], b[2]), Math.max(x[3], b[3]) });
    return b;
  }

  static boolean inside(int[] x, int[] b) {
    return x[0] >= b[0] && x[1] >= b[1] && x[2] <= b[2] && x[3] <= b[3];
  }

  /** A range of the editor's, made as a script makes one, that selects an element or its contents. */
  static long range(Element e, boolean contents) {
    RangeImpl range = (RangeImpl) new DocumentImpl(Keys.key(e.getOwnerDocument())).createRange();
    if (contents)
      range.selectNodeContents(new ElementImpl(Keys.key(e)));
    else
      range.selectNode(new ElementImpl(Keys.key(e)));
    return range.getKey();
  }

  /** Editable: in its document, outside entity references. */
  static boolean modifiable(Node n) {
    for (; n != null && n.getNodeType() != Node.ENTITY_REFERENCE_NODE; n = n.getParentNode())
      if (n.getNodeType() == Node.DOCUMENT_NODE)
        return true;
    return false;
  }

  /** Checks, before an edit, that a table object's markup may change. */
  static Element edit(Object o) {
    Element e = o instanceof Element ? (Element) o : element(o);
    if (!modifiable(e))
      throw error(OPERATION_FAILED_ERR, "the table is not in an editable part of a document");
    return e;
  }

  static Element grid(Document d, int rows, int columns) {
    Element grid = d.createElement("grid");
    for (int c = 0; c < columns; c++)
      grid.appendChild(d.createElement("column"));
    for (int r = 0; r < rows; r++) {
      Node row = grid.appendChild(d.createElement("row"));
      for (int c = 0; c < columns; c++)
        row.appendChild(d.createElement("cell"));
    }
    return grid;
  }

  static void copyAttributes(Element from, Element to) {
    NamedNodeMap attributes = from.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
      if (!SPANS.contains(attributes.item(i).getNodeName()))
        to.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
  }

  static void copyCell(Element from, Element to) {
    copyAttributes(from, to);
    for (Node n = from.getFirstChild(); n != null; n = n.getNextSibling())
      to.appendChild(to.getOwnerDocument().importNode(n, true));
  }

  static void moveContents(Element from, Element to) {
    while (from.getFirstChild() != null)
      to.appendChild(from.getFirstChild());
  }

  /** Inserts n empty rows (or columns) before line at; multicells across that line grow. */
  static void insert(G g, boolean rows, int at, int n) {
    Document d = edit(g.grid).getOwnerDocument();
    String attribute = rows ? "rowspan" : "colspan";
    for (int[] x : g.spans())
      if (x[rows ? 0 : 1] < at && at <= x[rows ? 2 : 3])
        setSpan(g.cells[x[0]][x[1]], attribute, span(g.cells[x[0]][x[1]], attribute) + n);
    for (int i = 0; i < n; i++)
      if (rows) {
        Node row = g.grid.insertBefore(d.createElement("row"), at < g.R ? g.rows.get(at) : null);
        for (int c = 0; c < g.C; c++)
          row.appendChild(d.createElement("cell"));
      } else {
        g.grid.insertBefore(d.createElement("column"), at < g.C ? g.cols.get(at) : g.cols.get(g.C - 1).getNextSibling());
        for (int r = 0; r < g.R; r++)
          g.rows.get(r).insertBefore(d.createElement("cell"), at < g.C ? g.cells[r][at] : null);
      }
  }

  /** Deletes a row (or column); multicells across it shrink, and one starting in it moves on. */
  static void delete(G g, boolean rows, int line) {
    edit(g.grid);
    if ((rows ? g.R : g.C) == 1)
      throw error(OPERATION_FAILED_ERR, "a grid keeps at least one row and one column");
    String attribute = rows ? "rowspan" : "colspan", other = rows ? "colspan" : "rowspan";
    for (int[] x : g.spans()) {
      int first = x[rows ? 0 : 1], last = x[rows ? 2 : 3];
      Element s = g.cells[x[0]][x[1]], t = rows ? g.cell(x[0] + 1, x[1]) : g.cell(x[0], x[1] + 1);
      if (first == line && last > first) {
        setSpan(t, attribute, last - first);
        setSpan(t, other, span(s, other));
        moveContents(s, t);
      } else if (first < line && line <= last) {
        setSpan(s, attribute, span(s, attribute) - 1);
      }
    }
    for (int r = 0; r < g.R; r++)
      if (!rows)
        g.rows.get(r).removeChild(g.cells[r][line]);
    g.grid.removeChild((rows ? g.rows : g.cols).get(line));
  }

  /** Spans the cells of a box into one multicell; the contents of the others move into its first. */
  static Rect span(G g, int[] b) {
    edit(g.grid);
    if (b[0] == b[2] && b[1] == b[3])
      throw error(INVALID_SPAN_ERR, "a span needs more than one cell");
    if (grow(g, b) != b)
      throw error(INVALID_SPAN_ERR, "the cells cut across another multicell");
    Element s = g.cells[b[0]][b[1]];
    for (int r = b[0]; r <= b[2]; r++)
      for (int c = b[1]; c <= b[3]; c++) {
        g.cells[r][c].removeAttribute("colspan");
        g.cells[r][c].removeAttribute("rowspan");
        if (g.cells[r][c] != s)
          moveContents(g.cells[r][c], s);
      }
    setSpan(s, "rowspan", b[2] - b[0] + 1);
    setSpan(s, "colspan", b[3] - b[1] + 1);
    return multi(s);
  }

  /** An element and those it inherits attributes from: a cell's row, column, grid and table. */
  static List<Element> chain(Element e) {
    List<Element> list = new ArrayList<>();
    for (Node n = e; list.isEmpty() || type(list.get(list.size() - 1)) != TABLE_SET; n = n.getParentNode())
      list.add((Element) n);
    if (type(e) == TABLE_CELL) {
      G g = G.of(e);
      list.add(2, g.cols.get(g.pos(e)[1]));
    }
    return list;
  }

  /** A set's (grid's) cells in reading order; with skip, without those that multicells cover. */
  static List<Element> galley(Element set, boolean skip) {
    List<Element> list = new ArrayList<>();
    for (Element grid : type(set) == TABLE_GRID ? List.of(set) : kids(set, "grid")) {
      G g = new G(grid);
      for (int i = 0; i < g.R * g.C; i++)
        if (g.cells[i / g.C][i % g.C] != null && (!skip || g.owner[i / g.C][i % g.C] == g.cells[i / g.C][i % g.C]))
          list.add(g.cells[i / g.C][i % g.C]);
    }
    return list;
  }
}
