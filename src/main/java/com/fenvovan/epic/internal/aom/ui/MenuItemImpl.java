/*
 * Menu item wrapper exposing enabled and checked flags; each getter and setter passes the stored
 * key to its own static native method.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.ui.MenuItem;
import com.fenvovan.epic.ui.WindowException;

public class MenuItemImpl
    extends ComponentImpl    implements MenuItem
{
    public MenuItemImpl (long key) {
        super(key);
    }
    private static native boolean getEnabled( long _key_ );
    public boolean getEnabled() {
        return getEnabled( _key_ );
    }
    private static native void setEnabled( long _key_, boolean value  ) throws WindowException;
    /**
     * The setters may throw WindowException from native code, while the getters declare no checked
     * exception.
     */
    public void   setEnabled( boolean value  ) throws WindowException {
        setEnabled( _key_, value );
    }
    private static native boolean getChecked( long _key_ );
    public boolean getChecked() {
        return getChecked( _key_ );
    }
    private static native void setChecked( long _key_, boolean value  ) throws WindowException;
    public void   setChecked( boolean value  ) throws WindowException {
        setChecked( _key_, value );
    }

}
