// Stand-in for the editor program: the table natives of internal.aom.table.TableObjectImpl.
package editor.table;

import static com.fenvovan.epic.table.TableException.*;
import static com.fenvovan.epic.table.TableObject.*;
import static editor.table.Tables.*;

import java.util.ArrayList;
import java.util.List;

import editor.Editor;
import editor.Keys;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/** Attributes are those of the object's element; a rule's those of its cell with its side's prefix. */
public final class TableObjectNatives {

  private TableObjectNatives() {
  }

  public static void dispose(long key) {
  }

  /** The editor's object type, as for its other objects. */
  public static short getObjectType(long key) { return Editor.objectType(Keys.get(key)); }

  public static short getType(long key) { return type(Keys.get(key)); }
  public static int getToid(long key) { return (int) key; }
  public static long getSet(long key) { return Keys.key(up(Keys.get(key), TABLE_SET)); }

  public static long getGrid(long key) {
    Object o = Keys.get(key);
    return type(o) == TABLE_SET ? 0 : Keys.key(up(o, TABLE_GRID));
  }

  public static long getElement(long key) { return Keys.key(element(Keys.get(key))); }

  public static long getDocument(long key) {
    Element e = element(Keys.get(key));
    return e == null ? 0 : Keys.key(e.getOwnerDocument());
  }

  public static String getTableModel(long key) { return element(Keys.get(key)) == null ? null : MODEL; }

  public static boolean getModifiable(long key) {
    Element e = element(Keys.get(key));
    return e == null || modifiable(e);
  }

  private static Object[] attribute(long key, String name) {
    Object o = Keys.get(key);
    Element e = element(o);
    if (e == null || name == null || name.isEmpty())
      throw error(INVALID_ATTRIBUTE_ERR, e == null ? "no attributes here" : "no attribute name");
    return new Object[] { e, o instanceof Rule ? SIDES[((Rule) o).side] + name : name };
  }

  /** The value the object has or inherits, null if none. */
  public static String getAttribute(long key, String name) {
    Object[] a = attribute(key, name);
    String n = (String) a[1];
    boolean own = OWN.contains(n) || Keys.get(key) instanceof Rule;
    for (Element x : own ? List.of((Element) a[0]) : chain((Element) a[0]))
      if (x.hasAttribute(n))
        return x.getAttribute(n);
    return null;
  }

  private static Object[] change(long key, String name) {
    Object[] a = attribute(key, name);
    if (SPANS.contains(a[1]))
      throw error(INVALID_ATTRIBUTE_ERR, a[1] + " changes only by span and unspan");
    edit(a[0]);
    return a;
  }

  public static void setAttribute(long key, String name, String value) {
    Object[] a = change(key, name);
    try {
      ((Element) a[0]).setAttribute((String) a[1], value);
    } catch (DOMException e) {
      throw error(INVALID_ATTRIBUTE_ERR, e.getMessage());
    }
  }

  public static void deleteAttribute(long key, String name) {
    Object[] a = change(key, name);
    ((Element) a[0]).removeAttribute((String) a[1]);
  }

  /** Removes the object's own attributes, but spans and the rules' ones. */
  public static void clearAttributes(long key) {
    Object o = Keys.get(key);
    Element e = (Element) change(key, "x")[0];
    NamedNodeMap attributes = e.getAttributes();
    for (int i = attributes.getLength() - 1; i >= 0; i--) {
      String n = attributes.item(i).getNodeName();
      if (o instanceof Rule ? n.startsWith(SIDES[((Rule) o).side])
          : !SPANS.contains(n) && !n.matches("(right|below|left|above)-.*"))
        e.removeAttribute(n);
    }
  }

  /** Removes in the object's markup every attribute equal to what it would inherit, and spans of 1. */
  public static void minimizeAttributes(long key) {
    Element top = edit(Keys.get(key));
    NodeList below = top.getElementsByTagName("*");
    for (int i = -1; i < below.getLength(); i++) {
      Element e = i < 0 ? top : (Element) below.item(i);
      if (type(e) == INVALID_TYPE)
        continue;
      List<Element> chain = chain(e);
      NamedNodeMap attributes = e.getAttributes();
      for (int j = attributes.getLength() - 1; j >= 0; j--) {
        Attr a = (Attr) attributes.item(j);
        String n = a.getName(), inherited = null;
        for (Element p : OWN.contains(n) ? List.<Element>of() : chain.subList(1, chain.size()))
          if (inherited == null && p.hasAttribute(n))
            inherited = p.getAttribute(n);
        if (a.getValue().equals(inherited) || SPANS.contains(n) && a.getValue().equals("1"))
          e.removeAttribute(n);
      }
    }
  }

  /** The columns an object reaches: a column itself, a set's in all its grids, else its grid's. */
  private static List<Element> columns(long key) {
    Object o = Keys.get(key);
    edit(o);
    if (type(o) == TABLE_COLUMN)
      return List.of((Element) o);
    List<Element> list = new ArrayList<>();
    for (Element grid : type(o) == TABLE_SET ? kids((Element) o, "grid") : List.of(up(o, TABLE_GRID)))
      list.addAll(kids(grid, "column"));
    return list;
  }

  /** Names each column prefix + (firstNum + its index * stepNum). */
  public static void renameColumns(long key, String prefix, int firstNum, int stepNum) {
    for (Element c : columns(key))
      c.setAttribute("name", prefix + (firstNum + kids(c.getParentNode(), "column").indexOf(c) * stepNum));
  }

  /**
   * Renames the column (colspec) named oldName. The model's columns all belong to their grid (the
   * tgroup): there are no head or foot colspecs to examine.
   */
  public static void renameColspec(long key, short colsep, String oldName, String newName) {
    if (colsep < EXAMINE_ALL_COLSPECS || colsep > EXAMINE_TGROUP_COLSPECS || newName == null || newName.isEmpty())
      throw error(INVALID_PARAMETER_ERR, "no colspec scope " + colsep + " or no new name");
    boolean found = false;
    for (Element c : columns(key))
      if (c.getAttribute("name").equals(oldName) && (colsep == EXAMINE_ALL_COLSPECS || colsep == EXAMINE_TGROUP_COLSPECS)) {
        c.setAttribute("name", newName);
        found = true;
      }
    if (!found)
      throw error(INVALID_PARAMETER_ERR, "no column named " + oldName);
  }

  /** The model's colspecs are its grids' own columns: none is private to a head or foot. */
  public static void deletePrivateColspecs(long key) { edit(Keys.get(key)); }

  /** The model keeps spans as cell attributes, never as named spanspecs: there are none. */
  public static void deleteSpanspecs(long key) { edit(Keys.get(key)); }

  public static void renameSpanspec(long key, String oldName, String newName) {
    edit(Keys.get(key));
    throw error(INVALID_PARAMETER_ERR, "no spanspec named " + oldName + ": spans are cell attributes");
  }
}
