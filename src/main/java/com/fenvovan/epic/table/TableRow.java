/*
 * Gives a horizontal slice of a grid, mirroring TableColumn: its cells by index, at left and right
 * or as a store, its index, the rows above and below, the rule stores along its top and bottom,
 * and the end rules at its left and right.
 */
package com.fenvovan.epic.table;

public interface TableRow extends TableObject {

  // cell accessors

  public TableCell        cell        (int index) throws TableException;
  public TableCell        getLeftCell ();
  public TableCell        getRightCell();
  public TableObjectStore getCells    ();
  public int              getCellCount();

  // row/rule accessors

  public int              getIndex      ();
  public TableRow         getRowAbove   ();
  public TableRow         getRowBelow   ();
  public TableObjectStore getRulesAbove ();
  public TableObjectStore getRulesBelow ();

  // end rule accessors

  public TableRule getRuleLeft  ();
  public TableRule getRuleRight ();

  // miscellaneous properties

  public boolean getFirst      ();
  public boolean getLast       ();
  public boolean getSuppressed ();

}
