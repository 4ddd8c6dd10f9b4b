/*
 * Collection of table objects that is itself a TableObject; item and getLength give indexed reads,
 * and multicellFilter returns another store.
 */
package com.fenvovan.epic.table;

public interface TableObjectStore extends TableObject {

  // add/delete

  public void addObject    (TableObject object);
  public void deleteObject (TableObject object);

  // accessors

  public TableObject item   (int index);
  public int         getLength ();

  // searching

  public boolean findObject (TableObject object);

  // filtering

  public TableObjectStore multicellFilter();
}
