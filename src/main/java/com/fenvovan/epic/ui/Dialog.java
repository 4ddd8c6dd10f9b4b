/*
 * A Window that also exposes the View shown as its dialog view.
 */
package com.fenvovan.epic.ui;

public abstract interface Dialog extends Window
{
  public abstract View getDialogView();
}
