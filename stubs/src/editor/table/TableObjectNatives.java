// Stand-in for the editor program: the table natives of internal.aom.table.TableObjectImpl.
package editor.table;

import static com.fenvovan.epic.table.TableObject.*;

import java.util.ArrayList;
import java.util.List;

import com.fenvovan.epic.table.TableException;

import editor.Keys;
import editor.table.Tables.Plex;
import editor.table.Tables.Rule;
import editor.table.Tables.Store;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public final class TableObjectNatives {

  private TableObjectNatives() {
  }

  public static void dispose(long key) {
  }

  public static short getType(long key) {
    return Tables.type(Keys.get(key));
  }

  public static int getToid(long key) {
    return (int) key;
  }

  public static long getSet(long key) {
    return Keys.key(Tables.up(Keys.get(key), TABLE_SET));
  }

  public static long getGrid(long key) {
    Object o = Keys.get(key);
    return Tables.type(o) == TABLE_SET ? 0 : Keys.key(Tables.up(o, TABLE_GRID));
  }

  public static long getElement(long key) {
    Object o = Keys.get(key);
    return o instanceof Store || o instanceof Plex ? 0 : Keys.key(Tables.element(o));
  }

  /** A store's or tile plex's element is that of its first item. */
  private static Element any(Object o) {
    if (o instanceof Store)
      return ((Store) o).items.isEmpty() ? null : any(((Store) o).items.get(0));
    if (o instanceof Plex) {
      Plex p = (Plex) o;
      return !p.objects.isEmpty() ? any(p.objects.get(0)) : p.rects.isEmpty() ? null : p.rects.get(0).g().grid;
    }
    return Tables.element(o);
  }

  public static long getDocument(long key) {
    Element e = any(Keys.get(key));
    return e == null ? 0 : Keys.key(e.getOwnerDocument());
  }

  public static String getTableModel(long key) {
    return any(Keys.get(key)) == null ? null : Tables.MODEL;
  }

  public static boolean getModifiable(long key) {
    Object o = Keys.get(key);
    return o instanceof Store || o instanceof Plex || Tables.modifiable(Tables.element(o));
  }

  /** The element that holds an object's attribute, and the attribute's name there. */
  private static Object[] attribute(long key, String name) {
    Object o = Keys.get(key);
    if (o instanceof Store || o instanceof Plex)
      throw Tables.error(TableException.INVALID_ATTRIBUTE_ERR, "a " + Tables.NAMES[Tables.type(o)] + " has no attributes");
    if (name == null || name.isEmpty())
      throw Tables.error(TableException.INVALID_ATTRIBUTE_ERR, "no attribute name");
    return new Object[] { Tables.element(o), o instanceof Rule ? Tables.SIDES[((Rule) o).side] + name : name };
  }

  /** The value the object has or inherits, null if none. */
  public static String getAttribute(long key, String name) {
    Object[] a = attribute(key, name);
    Element e = (Element) a[0];
    String n = (String) a[1];
    for (Element x : Tables.OWN.contains(n) || Keys.get(key) instanceof Rule ? List.of(e) : Tables.chain(e))
      if (x.hasAttribute(n))
        return x.getAttribute(n);
    return null;
  }

  private static Object[] change(long key, String name) {
    Object[] a = attribute(key, name);
    if (Tables.SPANS.contains(a[1]))
      throw Tables.error(TableException.INVALID_ATTRIBUTE_ERR, a[1] + " changes only by span and unspan");
    Tables.edit(a[0]);
    return a;
  }

  public static void setAttribute(long key, String name, String value) {
    Object[] a = change(key, name);
    try {
      ((Element) a[0]).setAttribute((String) a[1], value);
    } catch (DOMException e) {
      throw Tables.error(TableException.INVALID_ATTRIBUTE_ERR, "bad attribute " + name + ": " + e.getMessage());
    }
  }

  public static void deleteAttribute(long key, String name) {
    Object[] a = change(key, name);
    ((Element) a[0]).removeAttribute((String) a[1]);
  }

  /** Removes the object's own attributes but spans; a rule's are those with its side's prefix. */
  public static void clearAttributes(long key) {
    Object o = Keys.get(key);
    Element e = (Element) change(key, "x")[0];
    NamedNodeMap attributes = e.getAttributes();
    for (int i = attributes.getLength() - 1; i >= 0; i--) {
      String n = ((Attr) attributes.item(i)).getName();
      if (o instanceof Rule ? n.startsWith(Tables.SIDES[((Rule) o).side])
          : !Tables.SPANS.contains(n) && !n.matches("(right|below|left|above)-.*"))
        e.removeAttribute(n);
    }
  }

  /** Removes, in the object's markup, every attribute equal to what it would inherit, and spans of 1. */
  public static void minimizeAttributes(long key) {
    Element top = Tables.edit(Keys.get(key));
    List<Element> all = new ArrayList<>(List.of(top));
    NodeList below = top.getElementsByTagName("*");
    for (int i = 0; i < below.getLength(); i++)
      all.add((Element) below.item(i));
    for (Element e : all) {
      if (Tables.type(e) == INVALID_TYPE)
        continue;
      List<Element> chain = Tables.chain(e);
      NamedNodeMap attributes = e.getAttributes();
      for (int i = attributes.getLength() - 1; i >= 0; i--) {
        Attr a = (Attr) attributes.item(i);
        if (Tables.OWN.contains(a.getName())) {
          if (Tables.SPANS.contains(a.getName()) && Tables.span(e, a.getName()) == 1)
            e.removeAttribute(a.getName());
          continue;
        }
        for (Element p : chain.subList(1, chain.size()))
          if (p.hasAttribute(a.getName())) {
            if (p.getAttribute(a.getName()).equals(a.getValue()))
              e.removeAttribute(a.getName());
            break;
          }
      }
    }
  }

  /** The column elements an object reaches: a column itself, a set's in all its grids, else its grid's. */
  private static List<Element> columns(Object o) {
    List<Element> list = new ArrayList<>();
    short type = Tables.type(o);
    if (type == TABLE_COLUMN)
      list.add((Element) o);
    for (Element grid : type == TABLE_SET ? Tables.kids((Element) o, "grid")
        : type == TABLE_COLUMN ? List.<Element>of() : List.of(Tables.G.of(o).grid))
      list.addAll(Tables.kids(grid, "column"));
    return list;
  }

  /** Names each column prefix + (firstNum + its index * stepNum). */
  public static void renameColumns(long key, String prefix, int firstNum, int stepNum) {
    Object o = Keys.get(key);
    Tables.edit(o);
    if (prefix == null)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "no column name prefix");
    for (Element c : columns(o))
      c.setAttribute("name", prefix + (firstNum + Tables.kids(c.getParentNode(), "column").indexOf(c) * stepNum));
  }

  /**
   * Renames the column (colspec) oldName. The model's columns all belong to their grid (the
   * tgroup); it has no head or foot colspecs, so those scopes find nothing.
   */
  public static void renameColspec(long key, short colsep, String oldName, String newName) {
    Object o = Keys.get(key);
    Tables.edit(o);
    if (colsep < EXAMINE_ALL_COLSPECS || colsep > EXAMINE_TGROUP_COLSPECS)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "no colspec scope " + colsep);
    if (newName == null || newName.isEmpty())
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "no new column name");
    boolean found = false;
    if (colsep == EXAMINE_ALL_COLSPECS || colsep == EXAMINE_TGROUP_COLSPECS)
      for (Element c : columns(o))
        if (c.getAttribute("name").equals(oldName)) {
          for (Element x : Tables.kids(c.getParentNode(), "column"))
            if (x != c && x.getAttribute("name").equals(newName))
              throw Tables.error(TableException.INVALID_PARAMETER_ERR, "a column is named " + newName + " already");
          c.setAttribute("name", newName);
          found = true;
        }
    if (!found)
      throw Tables.error(TableException.INVALID_PARAMETER_ERR, "no column named " + oldName);
  }

  /** The model's colspecs are its grids' own columns: none is private to a head or foot to delete. */
  public static void deletePrivateColspecs(long key) {
    Tables.edit(Keys.get(key));
  }

  /** The model keeps spans as cell attributes, never as named spanspecs: there are none to delete. */
  public static void deleteSpanspecs(long key) {
    Tables.edit(Keys.get(key));
  }

  public static void renameSpanspec(long key, String oldName, String newName) {
    Tables.edit(Keys.get(key));
    throw Tables.error(TableException.INVALID_PARAMETER_ERR, "no spanspec named " + oldName
        + ": this table model keeps spans as cell attributes");
  }
}
