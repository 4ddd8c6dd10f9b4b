/*
 * Menu bar wrapper whose find passes a path string to native code and wraps the returned key as
 * MenuItemImpl, or returns null for key 0.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.ui.MenuBar;
import com.fenvovan.epic.ui.MenuItem;

public class MenuBarImpl
    extends ComponentImpl    implements MenuBar
{
    public MenuBarImpl (long key) {
        super(key);
    }
    private static native long find( long _key_, String path  );
    public MenuItem find( String path  ) {
        long _result_= find( _key_, path );
        if ( _result_ == 0 ) return null;
        return new MenuItemImpl( _result_ );
    }

}
