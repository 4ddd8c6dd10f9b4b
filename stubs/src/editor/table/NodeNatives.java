// Stand-in for the editor program: the table natives of internal.aom.NodeImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.List;

import editor.Keys;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class NodeNatives {

  private NodeNatives() {
  }

  /**
   * Appends a new table of rowCount rows and columnCount columns to the node. tableName is the
   * table model ("plain", or null or "" for it); tableSpec a query string such as
   * "title=Price list&frame=all": title gives the table's title, other names attributes of the
   * table. The children of fillContent, when given, move into the cells in reading order, the
   * rest into the last cell.
   */
  public static long insertTable(long key, String tableName, String tableSpec, int rowCount, int columnCount, long fillContent) {
    Node at = Keys.get(key, Node.class);
    if (tableName != null && !tableName.isEmpty() && !tableName.equals(MODEL))
      throw error(INVALID_PARAMETER_ERR, "no table model " + tableName + "; the editor has " + MODEL);
    if (rowCount < 1 || columnCount < 1)
      throw error(INVALID_PARAMETER_ERR, "a table needs at least one row and one column");
    Document d = at instanceof Document ? (Document) at : at.getOwnerDocument();
    Element table = d.createElement("table");
    if (tableSpec != null && !tableSpec.isEmpty())
      for (String pair : tableSpec.split("&")) {
        String[] nv = pair.split("=", 2);
        if (nv.length < 2)
          throw error(INVALID_PARAMETER_ERR, "table spec part " + pair + " is not name=value");
        if (nv[0].equals("title"))
          TableSetNatives.title(table, nv[1]);
        else
          table.setAttribute(nv[0], nv[1]);
      }
    table.appendChild(grid(d, rowCount, columnCount));
    Node fill = Keys.get(fillContent, Node.class);
    if (fill != null) {
      List<Element> cells = galley(table, false);
      for (int i = 0; fill.getFirstChild() != null; i++)
        cells.get(Math.min(i, cells.size() - 1)).appendChild(fill.getFirstChild());
    }
    at.appendChild(table);
    return Keys.key(table);
  }

  public static long getEnclosingCell(long key) { return Keys.key(up(Keys.get(key), TABLE_CELL)); }

  /** Table markup between the table and its cells, which only the table edits may delete. */
  public static boolean getTableNoDelete(long key) {
    short type = type(Keys.get(key));
    return type >= TABLE_GRID && type <= TABLE_CELL;
  }

  /** The innermost table object around the node; a title's is its table. */
  public static long getTableObject(long key) {
    for (Node n = Keys.get(key); n != null; n = n.getParentNode())
      if (type(n) != INVALID_TYPE)
        return Keys.key(n);
    return 0;
  }
}
