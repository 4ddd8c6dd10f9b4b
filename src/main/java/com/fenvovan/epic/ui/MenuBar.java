/*
 * A Component that can look up a MenuItem by a string name.
 */
package com.fenvovan.epic.ui;

public abstract interface MenuBar extends Component
{
  public abstract MenuItem find(String name);
}
