/*
 * Reports the cells and rules on each side of a rule, the start and end row and column indexes it
 * covers, whether it is VERTICAL or HORIZONTAL through getOrientation, and whether it is
 * suppressed.
 */
package com.fenvovan.epic.table;

public interface TableRule extends TableObject {

  // adjacent cell accessors

  public TableCell getCellAbove ();
  public TableCell getCellRight ();
  public TableCell getCellBelow ();
  public TableCell getCellLeft  ();

  // adjacent rule accessors

  public TableRule getRuleAbove ();
  public TableRule getRuleRight ();
  public TableRule getRuleBelow ();
  public TableRule getRuleLeft  ();

  // miscellaneous properties

  public int getStartColumnIndex ();
  public int getEndColumnIndex   ();
  public int getStartRowIndex    ();
  public int getEndRowIndex      ();

  public short   getOrientation ();
  public boolean getSuppressed  ();

}
