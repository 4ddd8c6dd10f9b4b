/*
 * Models one cell in a table grid. It gives the cell's four bounding rules, its row and column,
 * adjacency tests against another cell, and its neighbour in each direction. span joins this cell
 * and an ending cell into a TableMulticell, and unspan reverses that; the edge and spanning flags
 * report where the cell sits within such a multicell. Contents are exposed as a DOM Range, and the
 * galley methods step to the next or previous cell.
 */
package com.fenvovan.epic.table;

import org.w3c.dom.Element;
import org.w3c.dom.ranges.Range;

public interface TableCell extends TableObject {

  // rule accessors

  public TableRule getRuleAbove ();
  public TableRule getRuleRight ();
  public TableRule getRuleBelow ();
  public TableRule getRuleLeft  ();

  // row/column references

  public TableColumn  getColumn ();
  public TableRow     getRow    ();

  // adjacency

  public boolean inSameColumn (TableCell c);
  public boolean inSameRow    (TableCell c);
  public boolean isAdjacent   (TableCell c);

  // multicell accessor

  public TableMulticell getMulticell ();

  // adjacent cells

  public TableCell getCellAbove ();
  public TableCell getCellRight ();
  public TableCell getCellBelow ();
  public TableCell getCellLeft  ();

  // spanning/spanned

  public TableMulticell span   (TableCell endingCell) throws TableException;
  public void           unspan ()                     throws TableException;

  // contents

  public Range getContents ();

  // multicell edge levels

  public boolean getOnTopMulticellEdge();
  public boolean getOnRightMulticellEdge();
  public boolean getOnBottomMulticellEdge();
  public boolean getOnLeftMulticellEdge();

  // miscellaneous properties

  public boolean getSpanning ();
  public boolean getSpanned  ();

  // tabbing

  public TableCell nextGalleyCell  (boolean forSpan);
  public TableCell previousGalleyCell  (boolean forSpan);

  // etc.

  public TableRectangle rectangle     (TableCell endingCell) throws TableException;
  public Element        findFontPI    (boolean create)       throws TableException;
  public void           deleteFontPI  ()                     throws TableException;
  public void           instantiate   ();
}
