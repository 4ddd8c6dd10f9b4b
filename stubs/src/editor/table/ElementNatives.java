// Stand-in for the editor program: the table natives of internal.aom.ElementImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import editor.Keys;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/** An element's table objects: those it is markup of or part of. */
public final class ElementNatives {

  private ElementNatives() {
  }

  private static Element element(long key) { return Keys.get(key, Element.class); }

  private static boolean markup(Element e) {
    return type(e) != INVALID_TYPE || e.getTagName().equals("title") && type(e.getParentNode()) == TABLE_SET;
  }

  public static boolean isTableMarkup(long key) { return markup(element(key)); }

  public static long getTableSet(long key) {
    Element e = element(key);
    return markup(e) ? Keys.key(up(e, TABLE_SET)) : 0;
  }

  public static long getTableGrid(long key) {
    Element e = element(key);
    return type(e) >= TABLE_GRID ? Keys.key(up(e, TABLE_GRID)) : 0;
  }

  public static long getTableRow(long key) {
    short type = type(element(key));
    return type == TABLE_CELL ? TableCellNatives.getRow(key) : type == TABLE_ROW ? key : 0;
  }

  public static long getTableColumn(long key) {
    short type = type(element(key));
    return type == TABLE_CELL ? TableCellNatives.getColumn(key) : type == TABLE_COLUMN ? key : 0;
  }

  public static long getTableCell(long key) { return type(element(key)) == TABLE_CELL ? key : 0; }

  /** The rule (right, below, or on the border left or above) whose attributes the cell element holds. */
  public static long getTableRule(long key) {
    Element e = element(key);
    if (type(e) != TABLE_CELL)
      return 0;
    G g = G.of(e);
    int[] p = g.pos(e);
    NamedNodeMap attributes = e.getAttributes();
    for (Rule r : new Rule[] { g.rule(false, p[1] + 1, p[0]), g.rule(true, p[0] + 1, p[1]), g.rule(false, p[1], p[0]), g.rule(true, p[0], p[1]) })
      for (int i = 0; r.cell == e && i < attributes.getLength(); i++)
        if (attributes.item(i).getNodeName().startsWith(SIDES[r.side]))
          return Keys.key(r);
    return 0;
  }
}
