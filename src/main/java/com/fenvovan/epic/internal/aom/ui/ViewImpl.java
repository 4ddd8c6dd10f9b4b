/*
 * Wraps a native view handle, passed up to AbstractViewImpl, with window lookup, option, color and
 * update-suspension accessors. Each public method passes the key to a static native counterpart.
 * Methods returning handles turn key 0 into null and otherwise build a wrapper, with the owning
 * window going through WindowImpl.makeWindow so that dialogs come back as DialogImpl.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.internal.aom.StringListImpl;
import com.fenvovan.epic.internal.aom.views.AbstractViewImpl;
import com.fenvovan.epic.ui.View;
import com.fenvovan.epic.ui.Window;
import com.fenvovan.epic.ui.WindowException;

public class ViewImpl
    extends AbstractViewImpl    implements View
{
    public ViewImpl (long key) {
        super(key);
    }
    private static native long getWindow( long _key_ );
    /**
     * makeWindow builds the wrapper chosen from the native component type and casts it to Window.
     */
    public Window getWindow() {
        long _result_= getWindow( _key_ );
        if ( _result_ == 0 ) return null;
        return WindowImpl.makeWindow( _result_ );
    }
    private static native long getOptionNames( long _key_ );
    /**
     * Option names come back as a native string list wrapped in StringListImpl; key 0 gives null
     * rather than an empty list.
     */
    public StringList getOptionNames() {
        long _result_= getOptionNames( _key_ );
        if ( _result_ == 0 ) return null;
        return new StringListImpl( _result_ );
    }
    private static native int getAclId( long _key_ );
    public int    getAclId() {
        return getAclId( _key_ );
    }
    private static native String getForegroundColor( long _key_ );
    public String getForegroundColor() {
        return getForegroundColor( _key_ );
    }
    private static native void setForegroundColor( long _key_, String value  ) throws WindowException;
    public void   setForegroundColor( String value  ) throws WindowException {
        setForegroundColor( _key_, value );
    }
    private static native String getBackgroundColor( long _key_ );
    public String getBackgroundColor() {
        return getBackgroundColor( _key_ );
    }
    private static native void setBackgroundColor( long _key_, String value  ) throws WindowException;
    public void   setBackgroundColor( String value  ) throws WindowException {
        setBackgroundColor( _key_, value );
    }
    private static native boolean getSuspendUpdate( long _key_ );
    public boolean getSuspendUpdate() {
        return getSuspendUpdate( _key_ );
    }
    private static native void setSuspendUpdate( long _key_, boolean value  );
    /**
     * Unlike the color setters, this setter declares no checked exception.
     */
    public void   setSuspendUpdate( boolean value  ) {
        setSuspendUpdate( _key_, value );
    }
    private static native String getOption( long _key_, String name  );
    public String getOption( String name  ) {
        return getOption( _key_, name );
    }
    private static native void setOption( long _key_, String name, String value  ) throws AOMException;
    /**
     * setOption declares AOMException, not the WindowException thrown by the color setters.
     */
    public void   setOption( String name, String value  ) throws AOMException {
        setOption( _key_, name, value );
    }

}
