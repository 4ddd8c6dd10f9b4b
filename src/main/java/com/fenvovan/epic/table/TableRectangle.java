/*
 * Describes a rectangular block of cells. It provides stores for its own cells, for the cells
 * along each edge and those just outside it, plus its four corner cells and the rules on each
 * side. getHeight, getWidth and getValid report its size and validity, copyRectangle takes another
 * rectangle as its source, and span returns a TableMulticell. It does not extend TableObject, so
 * it has no type code or element of its own.
 */
package com.fenvovan.epic.table;

public interface TableRectangle {

  // object store accessors

  public TableObjectStore getCells                ();
  public TableObjectStore getCellsOnTopEdge       ();
  public TableObjectStore getCellsOnRightEdge     ();
  public TableObjectStore getCellsOnBottomEdge    ();
  public TableObjectStore getCellsOnLeftEdge      ();
  public TableObjectStore getCellsAbove           ();
  public TableObjectStore getCellsRight           ();
  public TableObjectStore getCellsBelow           ();
  public TableObjectStore getCellsLeft            ();

  // corner cell accessors

  public TableCell getUpperLeft  ();
  public TableCell getLowerLeft  ();
  public TableCell getUpperRight ();
  public TableCell getLowerRight ();

  // rule accessors

  public TableObjectStore getRulesAbove           ();
  public TableObjectStore getRulesRight           ();
  public TableObjectStore getRulesBelow           ();
  public TableObjectStore getRulesLeft            ();

  // miscellaneous properties

  public int     getHeight ();
  public int     getWidth  ();
  public boolean getValid  ();

  // resetting

  public void copyRectangle (TableRectangle sourceRectangle) throws TableException;

  // spanning

  public TableMulticell span () throws TableException; 

}
