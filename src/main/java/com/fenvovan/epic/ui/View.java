/*
 * Extends a DOM AbstractView that is tied to a Window. It carries its own colors, named options,
 * an ACL id and an update-suspension flag. The color setters may throw WindowException, while
 * setOption may throw AOMException.
 */
package com.fenvovan.epic.ui;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.StringList;

import org.w3c.dom.views.AbstractView;

public abstract interface View extends AbstractView
{
  public abstract Window getWindow();

  public abstract StringList getOptionNames();

  public abstract int getAclId();

  public abstract String getForegroundColor();

  public abstract void setForegroundColor(String color)
    throws WindowException;

  public abstract String getBackgroundColor();

  public abstract void setBackgroundColor(String color)
    throws WindowException;

  public abstract boolean getSuspendUpdate();

  public abstract void setSuspendUpdate(boolean suspend);

  public abstract String getOption(String name);

  public abstract void setOption(String name, String value)
    throws AOMException;
}
