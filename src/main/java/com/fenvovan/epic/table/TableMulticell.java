package com.fenvovan.epic.table;

/**
 * A rectangle with a spanning cell. It extends TableRectangle, so it has no TableObject type code.
 */
public interface TableMulticell extends TableRectangle {

  // spanning cell accessor

  public TableCell getSpanningCell();
}
