/*
 * Extends Component with enabled and checked flags, and both setters may throw WindowException.
 */
package com.fenvovan.epic.ui;

public abstract interface MenuItem extends Component
{
  public abstract boolean getEnabled();

  public abstract void setEnabled(boolean enabled)
    throws WindowException;

  public abstract boolean getChecked();

  public abstract void setChecked(boolean checked)
    throws WindowException;
}
