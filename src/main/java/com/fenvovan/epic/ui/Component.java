/*
 * Declares a component tree navigated like a DOM node. Each component reports its type code,
 * owning window, parent, first and last children and neighbouring siblings. Children are edited
 * through insert, replace, remove and append calls, and any of these may throw WindowException.
 */
package com.fenvovan.epic.ui;

public abstract interface Component
{
  /**
   * Type codes returned by getComponentType, numbered from one.
   */
  public static final short DIALOG_COMPONENT = 1;
  public static final short FRAME_COMPONENT = 2;
  public static final short MENUBAR_COMPONENT = 3;
  public static final short MENUITEM_COMPONENT = 4;

  public abstract short getComponentType();

  public abstract Window getOwnerWindow();

  public abstract Component getParentComponent();

  public abstract Component getFirstChild();

  public abstract Component getLastChild();

  public abstract Component getPreviousSibling();

  public abstract Component getNextSibling();

  public abstract String getText();

  public abstract void setText(String text)
    throws WindowException;

  public abstract Component insertBefore(Component newChild, Component refChild)
    throws WindowException;

  /**
   * Overload of insertBefore that takes no reference child.
   */
  public abstract Component insertBefore(Component newChild)
    throws WindowException;

  public abstract Component replaceChild(Component newChild, Component oldChild)
    throws WindowException;

  public abstract Component removeChild(Component oldChild)
    throws WindowException;

  public abstract Component appendChild(Component newChild)
    throws WindowException;

  public abstract boolean isSameComponent(Component other);
}
