/*
 * Gathers table objects and rectangles into one collection. getObjects returns a filtered store
 * chosen by eight include flags, and isSelected tests whether a given object is in the collection.
 * For pasting it exposes a paste rectangle, a paste type for a target and a copy from clonePlex,
 * and clear empties it; deleteFromDocument acts on the document and can throw TableException.
 */
package com.fenvovan.epic.table;

public interface TableTilePlex extends TableObject {

  // object interactions

  public boolean    getEmpty      ();
  public boolean    getValid      ();
  public TableRectangle rectangle (int gridIndex);
  public TableObjectStore getObjects (boolean includeSets, boolean includeGrids, boolean includeColumns,
                                      boolean includeRows, boolean includeCells, boolean includeRules,
                                      boolean includeStores,   boolean includeTiles);
   public void addObject         (TableObject object) throws TableException;
   public void addRectangle      (TableRectangle rectangle) throws TableException;

  // pasting

  public TableRectangle getPasteRectangle ();
  public void           clear             ();
  public short          pasteType         (TableObject target);
  public TableTilePlex  clonePlex          ();

  // selection

  public boolean isSelected (TableObject object);

  // edit actions

  public void deleteFromDocument  () throws TableException;
}
