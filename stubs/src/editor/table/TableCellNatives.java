// Stand-in for the editor program: the table natives of internal.aom.table.TableCellImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import editor.Keys;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;

/**
 * A cell's neighbours and rules are those around the area it covers: a spanning cell's whole
 * multicell, any other cell's own grid position (the first two entries of its box).
 */
public final class TableCellNatives {

  private TableCellNatives() {
  }

  private static Box box(long key) { return new Box(Keys.key(get(key, TABLE_CELL))); }
  private static Rect multicell(Box x) { return x.g.multicell(x.b[0], x.b[1]); }
  private static long rule(long key, int side) { return first(box(key).rules(side), false); }
  private static long cell(long key, int side) { return first(box(key).cells(side, true), false); }
  public static long getRuleAbove(long key) { return rule(key, ABOVE); }
  public static long getRuleBelow(long key) { return rule(key, BELOW); }
  public static long getRuleLeft(long key) { return rule(key, LEFT); }
  public static long getRuleRight(long key) { return rule(key, RIGHT); }
  public static long getCellAbove(long key) { return cell(key, ABOVE); }
  public static long getCellBelow(long key) { return cell(key, BELOW); }
  public static long getCellLeft(long key) { return cell(key, LEFT); }
  public static long getCellRight(long key) { return cell(key, RIGHT); }
  public static long getColumn(long key) { Box x = box(key); return Keys.key(x.g.cols.get(x.b[1])); }

  public static long getRow(long key) {
    return Keys.key(Tables.<Element>get(key, TABLE_CELL).getParentNode());
  }

  /** Whether two cells of one grid cover some of the same rows (k = 0) or columns (k = 1). */
  private static boolean overlap(Box a, Box b, int k) {
    return a.g.grid == b.g.grid && a.b[k] <= b.b[k + 2] && b.b[k] <= a.b[k + 2];
  }

  public static boolean inSameRow(long key, long key1) { return overlap(box(key), box(key1), 0); }
  public static boolean inSameColumn(long key, long key1) { return overlap(box(key), box(key1), 1); }

  public static boolean isAdjacent(long key, long key1) {
    Box a = box(key), b = box(key1);
    return overlap(a, b, 0) && (a.b[3] + 1 == b.b[1] || b.b[3] + 1 == a.b[1])
        || overlap(a, b, 1) && (a.b[2] + 1 == b.b[0] || b.b[2] + 1 == a.b[0]);
  }

  public static long getMulticell(long key) { return Keys.key(multicell(box(key))); }

  private static int[] box(long key, long key1) {
    Box a = box(key), b = box(key1);
    if (a.g.grid != b.g.grid)
      throw error(INVALID_PARAMETER_ERR, "the cells are not in one grid");
    return new int[] { Math.min(a.b[0], b.b[0]), Math.min(a.b[1], b.b[1]), Math.max(a.b[2], b.b[2]), Math.max(a.b[3], b.b[3]) };
  }

  public static long span(long key, long key1) { return Keys.key(Tables.span(box(key).g, box(key, key1))); }

  public static void unspan(long key) {
    Rect m = multicell(box(key));
    if (m == null)
      throw error(INVALID_SPAN_ERR, "the cell is in no multicell");
    edit(m.spanning).removeAttribute("rowspan");
    m.spanning.removeAttribute("colspan");
  }

  /** The rectangle from this cell to another, grown over the multicells it cuts. */
  public static long rectangle(long key, long key1) {
    G g = box(key).g;
    int[] b = grow(g, box(key, key1));
    return Keys.key(new Rect(g.cells[b[0]][b[1]], g.cells[b[2]][b[3]], null));
  }

  public static long getContents(long key) { return range(get(key, TABLE_CELL), true); }

  /** The cell's font processing instruction (target "font"), made its first child on request. */
  private static Node fontPI(long key, boolean create) {
    Element e = get(key, TABLE_CELL);
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof ProcessingInstruction && ((ProcessingInstruction) n).getTarget().equals("font"))
        return n;
    return create ? edit(e).insertBefore(e.getOwnerDocument().createProcessingInstruction("font", ""), e.getFirstChild()) : null;
  }

  /** The Element the library is given for each font PI: its attributes are the PI's name="value" pairs. */
  private static final Map<Node, Element> fonts = new IdentityHashMap<>();

  public static long findFontPI(long key, boolean create) {
    Node pi = fontPI(key, create);
    return pi == null ? 0 : Keys.key(fonts.computeIfAbsent(pi, n -> (Element) Proxy.newProxyInstance(Element.class.getClassLoader(), new Class<?>[] { Element.class }, (p, m, a) -> {
      Element font = pi.getOwnerDocument().createElement("font");
      for (Matcher x = Pattern.compile("(\\S+)=\"([^\"]*)\"").matcher(pi.getNodeValue()); x.find(); )
        font.setAttribute(x.group(1), x.group(2));
      try {
        return m.invoke(font, a);
      } catch (InvocationTargetException t) {
        throw t.getCause();
      } finally {
        String data = "";
        for (int i = 0; i < font.getAttributes().getLength(); i++)
          data += (i > 0 ? " " : "") + font.getAttributes().item(i).getNodeName() + "=\"" + font.getAttributes().item(i).getNodeValue() + "\"";
        if (!data.equals(pi.getNodeValue()) && edit(pi.getParentNode()) != null)
          pi.setNodeValue(data);
      }
    })));
  }

  public static void deleteFontPI(long key) {
    Node pi = fontPI(key, false);
    if (pi != null)
      edit(pi.getParentNode()).removeChild(pi);
  }

  /** Writes onto the cell every attribute it inherits, so that it holds them itself. */
  public static void instantiate(long key) {
    Element e = edit(get(key, TABLE_CELL));
    List<Element> chain = chain(e);
    for (Element p : chain.subList(1, chain.size()))
      for (int i = 0; i < p.getAttributes().getLength(); i++) {
        String n = p.getAttributes().item(i).getNodeName();
        if (!OWN.contains(n) && !e.hasAttribute(n))
          e.setAttribute(n, p.getAttribute(n));
      }
  }

  /** The next cell of the table in reading order; with recognize, over the cells multicells cover. */
  private static long galley(long key, boolean recognize, int step) {
    Element e = get(key, TABLE_CELL), set = up(e, TABLE_SET);
    List<Element> all = Tables.galley(set, false), kept = Tables.galley(set, true);
    for (int i = all.indexOf(e) + step; i >= 0 && i < all.size(); i += step)
      if (!recognize || kept.contains(all.get(i)))
        return Keys.key(all.get(i));
    return 0;
  }

  public static long nextGalleyCell(long key, boolean recognize) { return galley(key, recognize, 1); }
  public static long previousGalleyCell(long key, boolean recognize) { return galley(key, recognize, -1); }

  /** Whether the cell lies on an edge (k: 0 top, 1 left, 2 bottom, 3 right) of its multicell. */
  private static boolean edge(long key, int k) {
    Box x = box(key);
    Rect m = multicell(x);
    return m != null && m.box(x.g)[k] == x.b[k % 2];
  }

  public static boolean getOnTopMulticellEdge(long key) { return edge(key, 0); }
  public static boolean getOnLeftMulticellEdge(long key) { return edge(key, 1); }
  public static boolean getOnBottomMulticellEdge(long key) { return edge(key, 2); }
  public static boolean getOnRightMulticellEdge(long key) { return edge(key, 3); }

  public static boolean getSpanned(long key) {
    Rect m = multicell(box(key));
    return m != null && m.spanning != Keys.get(key);
  }

  public static boolean getSpanning(long key) {
    Rect m = multicell(box(key));
    return m != null && m.spanning == Keys.get(key);
  }
}
