/*
 * Gives a vertical slice of a grid: its cells by index, at top and bottom or as a store, its index
 * and neighbouring columns, the rule stores to either side, the end rules above and below, and
 * position and suppression flags.
 */
package com.fenvovan.epic.table;

public interface TableColumn extends TableObject {

  // cell accessors

  public TableCell        cell           (int index)  throws TableException;
  public TableCell        getTopCell     ();
  public TableCell        getBottomCell  ();
  public TableObjectStore getCells       ();
  public int              getCellCount   ();

  // column/rule accessors

  public int              getIndex       ();
  public TableColumn      getColumnLeft  ();
  public TableColumn      getColumnRight ();
  public TableObjectStore getRulesLeft   ();
  public TableObjectStore getRulesRight  ();

  // end rule accessors

  public TableRule getRuleAbove ();
  public TableRule getRuleBelow ();

  // miscellaneous properties

  public boolean getFirst      ();
  public boolean getLast       ();
  public boolean getSuppressed ();
}
