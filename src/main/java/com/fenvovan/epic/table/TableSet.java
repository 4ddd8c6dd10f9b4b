/*
 * Represents a whole table as an indexed collection of grids. Grids can be read by index, inserted
 * from a copied rectangle, added with a given row and column count before or after a reference
 * grid, or deleted. The set also exposes the DOM Range covering its markup and lets the title be
 * read, set or removed.
 */
package com.fenvovan.epic.table;

import org.w3c.dom.ranges.Range;

public interface TableSet extends TableObject {

  // grid accessors and methods

  public int              getGridCount ();
  public TableObjectStore getGrids     ();
  public TableGrid        grid         (int index);

  public TableGrid insertGrid (TableRectangle copyCells, TableGrid grid) throws TableException;
  public TableGrid insertGrid (TableRectangle copyCells)                 throws TableException;
  public TableGrid addGrid (int rows, int columns, TableGrid grid, boolean after) throws TableException;
  public TableGrid addGrid (int rows, int columns, TableGrid grid)                throws TableException;
  public TableGrid addGrid (int rows, int columns)                                throws TableException;
  public void deleteGrid   (TableGrid grid)                                       throws TableException;

  // miscellaneous properties

  public Range getMarkupRange ();

  public String getTitle                  ();
  public void   setTitle (String newTitle) throws TableException;
  public void   deleteTitle ()              throws TableException;
}
