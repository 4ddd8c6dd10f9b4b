/*
 * Models one grid in a table set as rows, columns, cells and rules, reachable by index or as
 * TableObjectStore collections. Rows and columns can be added before or after a reference,
 * inserted from a copied TableRectangle, or deleted. getGridAbove and getGridBelow link to
 * neighbouring grids, and split takes the row at which to break and returns a TableGrid.
 */
package com.fenvovan.epic.table;

public interface TableGrid extends TableObject {

  // cell accessor

  public TableCell cell (int row, int column) throws TableException;

  // rule accessor

  public TableRule rule (int row, int column, int orientation, int direction) throws TableException;

  // row/column accessors

  public TableRow    row    (int index) throws TableException;
  public TableColumn column (int index) throws TableException;

  // row/column store accessors

  public int              getIndex        ();
  public int              getColumnCount  ();
  public int              getRowCount     ();
  public TableObjectStore getRows         ();
  public TableObjectStore getColumns      ();
  public TableObjectStore getCells        ();

  // column/row/multicell insertion

  public void insertColumns  (TableRectangle copyCells, TableColumn column) throws TableException;
  public void insertColumns  (TableRectangle copyCells)                     throws TableException;
  public void insertRows     (TableRectangle copyCells, TableRow    row   ) throws TableException;
  public void insertRows     (TableRectangle copyCells)                     throws TableException;

  // column/row addition

  public TableColumn addColumn (TableColumn referenceColumn, boolean after) throws TableException;
  public TableColumn addColumn (TableColumn referenceColumn)                throws TableException;
  public TableColumn addColumn ()                                           throws TableException;
  public TableRow    addRow    (TableRow    referenceRow   , boolean after) throws TableException;
  public TableRow    addRow    (TableRow    referenceRow   )                throws TableException;
  public TableRow    addRow    ()                                           throws TableException;

  // column/row deletion

  public void deleteColumn (TableColumn column) throws TableException;
  public void deleteRow    (TableRow    row   ) throws TableException;

  // grid accessors

  public TableGrid getGridAbove();
  public TableGrid getGridBelow();

  // galley cells

  public TableCell getFirstGalleyCell();
  public TableCell getLastGalleyCell();

  // rule store accessor

  public TableObjectStore getRules ();

  // horizontal/vertical rule list accessors

  public TableObjectStore hlineRuleList (int row, int startColumn, int endColumn);
  public TableObjectStore vlineRuleList (int column, int startRow, int endRow);

  // split operation

  public TableGrid split(TableRow secondRow) throws TableException;
}
