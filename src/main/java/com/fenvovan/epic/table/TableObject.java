/*
 * Common base of the set, grid, column, row, cell, rule, store and tile-plex interfaces. It
 * defines the type codes that getType returns, the direction and orientation codes taken by grid
 * and rule methods, and codes for selecting colspecs. It also provides accessors for the owning
 * set and grid, the backing DOM element and document, and an ID from getToid, along with attribute
 * editing and maintenance of colspecs, spanspecs and column names.
 */
package com.fenvovan.epic.table;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface TableObject {

  // type codes

  public static final short INVALID_TYPE = (short)-1;
  public static final short TABLE_SET = (short)0;
  public static final short TABLE_GRID = (short)1;
  public static final short TABLE_COLUMN = (short)2;
  public static final short TABLE_ROW = (short)3;
  public static final short TABLE_CELL = (short)4;
  public static final short TABLE_RULE = (short)5;
  public static final short TABLE_OBJECT_STORE = (short)6;
  public static final short TABLE_TILEPLEX = (short)7;

  // direction codes

  public static final short RIGHT = (short)0;
  public static final short BELOW = (short)1;
  public static final short LEFT = (short)2;
  public static final short ABOVE = (short)3;

  // orientation codes

  public static final short VERTICAL = (short)0;
  public static final short HORIZONTAL = (short)1;

  // examine colspecs codes

  public static final short EXAMINE_ALL_COLSPECS   = (short)0;
  public static final short EXAMINE_THEAD_COLSPECS = (short)1;
  public static final short EXAMINE_TFOOT_COLSPECS = (short)2;
  public static final short EXAMINE_TGROUP_COLSPECS = (short)3;

  // accessors

  public short         getType  ();
  public TableSet      getSet   ();
  public TableGrid     getGrid  ();
  public Element       getElement ();
  public Document      getDocument ();
  public int           getToid();

  // attribute methods

  public String getAttribute    (String name)              throws TableException;
  public void   setAttribute    (String name, String value) throws TableException;
  public void   deleteAttribute (String name)              throws TableException;
  public void   clearAttributes ()                         throws TableException;

  // miscellaneous properties

  public String  getTableModel ();
  public boolean getModifiable ();

  // colspecs

  public void deletePrivateColspecs () throws TableException;

  // spanspecs

  public void deleteSpanspecs () throws TableException;

  // exploded table maintenance

  public void minimizeAttributes () throws TableException;
  public void renameColumns      (String name, int firstIndex, int lastIndex) throws TableException;
  public void renameColspec      (short encode, String oldname, String newname) throws TableException;
  public void renameSpanspec     (String oldname, String newname);

}
