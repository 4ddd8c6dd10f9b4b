/*
 * Wraps a native window handle, adding geometry, visibility, docking, option, color and
 * event-creation calls to the component tree methods of ComponentImpl. Each instance method passes
 * the inherited key to a static native method of the same name. Calls that return handles map key
 * 0 to null and otherwise wrap the result: parent windows through makeWindow, views as ViewImpl,
 * menus as MenuBarImpl or MenuItemImpl, events through EventImpl.makeEvent and nodes through
 * NodeImpl.makeNode. Each call builds a fresh wrapper, so components should be compared with
 * equals rather than ==.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.AOMException;
import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.internal.aom.StringListImpl;
import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.MenuBar;
import com.fenvovan.epic.ui.MenuItem;
import com.fenvovan.epic.ui.View;
import com.fenvovan.epic.ui.Window;
import com.fenvovan.epic.ui.WindowException;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;

public class WindowImpl
    extends ComponentImpl    implements Window
{
    public WindowImpl (long key) {
        super(key);
    }

    /**
     * The key must be for a dialog or frame component: other types get a plain wrapper and the
     * cast throws ClassCastException, while key 0 gives null.
     */
    public static Window makeWindow( long key) {
        return (Window) makeComponent( key);
    }

    private static native int getAclId( long _key_ );
    /**
     * This reads the ACL id from the window key; ViewImpl has its own native getAclId for view
     * keys.
     */
    public int    getAclId() {
        return getAclId( _key_ );
    }
    private static native long getActiveView( long _key_ );
    /**
     * A nonzero key is wrapped directly as ViewImpl, with no type probe.
     */
    public View getActiveView() {
        long _result_= getActiveView( _key_ );
        if ( _result_ == 0 ) return null;
        return new ViewImpl( _result_ );
    }
    private static native int getScreenX( long _key_ );
    public int    getScreenX() {
        return getScreenX( _key_ );
    }
    private static native int getScreenY( long _key_ );
    public int    getScreenY() {
        return getScreenY( _key_ );
    }
    private static native int getWidth( long _key_ );
    public int    getWidth() {
        return getWidth( _key_ );
    }
    private static native int getHeight( long _key_ );
    public int    getHeight() {
        return getHeight( _key_ );
    }
    private static native boolean getVisible( long _key_ );
    public boolean getVisible() {
        return getVisible( _key_ );
    }
    private static native boolean getModal( long _key_ );
    public boolean getModal() {
        return getModal( _key_ );
    }
    private static native void setModal( long _key_, boolean value  );
    public void   setModal( boolean value  ) {
        setModal( _key_, value );
    }
    private static native long getParent( long _key_ );
    /**
     * The parent goes through makeWindow, so a dialog parent comes back as DialogImpl.
     */
    public Window getParent() {
        long _result_= getParent( _key_ );
        if ( _result_ == 0 ) return null;
        return makeWindow( _result_ );
    }
    private static native void setParent( long _key_, long value  );
    public void   setParent( Window value  ) {
        // value must be a non-null WindowImpl: null throws NullPointerException before native code
        // runs, and other Window types fail the cast.
        setParent( _key_, ((WindowImpl)value).getKey());
    }
    private static native long getPropertyMap( long _key_ );
    public PropertyMap getPropertyMap() {
        long _result_= getPropertyMap( _key_ );
        // A nonzero key becomes a PropertyMapImpl; 0 gives null.
        if ( _result_ == 0 ) return null;
        return new PropertyMapImpl( _result_ );
    }
    private static native long getOptionNames( long _key_ );
    public StringList getOptionNames() {
        long _result_= getOptionNames( _key_ );
        if ( _result_ == 0 ) return null;
        return new StringListImpl( _result_ );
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
    private static native int getNativeHandle( long _key_ );
    /**
     * The handle comes back from native code as a Java int.
     */
    public int    getNativeHandle() {
        return getNativeHandle( _key_ );
    }
    private static native long getMenuBar( long _key_ );
    /**
     * A nonzero menu bar key is wrapped directly as MenuBarImpl, not through makeComponent.
     */
    public MenuBar getMenuBar() {
        long _result_= getMenuBar( _key_ );
        if ( _result_ == 0 ) return null;
        return new MenuBarImpl( _result_ );
    }
    private static native void close( long _key_ );
    /**
     * close does not release the Java wrapper; the key stays held until finalize disposes it.
     */
    public void   close() {
        close( _key_ );
    }
    private static native void hide( long _key_ );
    public void   hide() {
        hide( _key_ );
    }
    private static native void moveTo( long _key_, int screenX, int screenY  );
    public void   moveTo( int screenX, int screenY  ) {
        moveTo( _key_, screenX, screenY );
    }
    private static native void setSize( long _key_, int width, int height  );
    /**
     * Width and height go straight to native code, with no Java-side check for zero or negative
     * values.
     */
    public void   setSize( int width, int height  ) {
        setSize( _key_, width, height );
    }
    private static native void show( long _key_ );
    public void   show() {
        show( _key_ );
    }
    private static native void sendToBack( long _key_ );
    public void   sendToBack() {
        sendToBack( _key_ );
    }
    private static native void bringToFront( long _key_ );
    public void   bringToFront() {
        bringToFront( _key_ );
    }
    private static native long createEvent( long _key_, String eventType  ) throws WindowException;
    /**
     * The native side builds an event for the type string, and EventImpl.makeEvent wraps the
     * returned key.
     */
    public Event createEvent( String eventType  ) throws WindowException {
        long _result_= createEvent( _key_, eventType );
        if ( _result_ == 0 ) return null;
        return EventImpl.makeEvent( _result_ );
    }
    private static native long createMenuItem( long _key_, String name  );
    /**
     * The new item key is wrapped as MenuItemImpl with no type probe; 0 gives null.
     */
    public MenuItem createMenuItem( String name  ) {
        long _result_= createMenuItem( _key_, name );
        if ( _result_ == 0 ) return null;
        return new MenuItemImpl( _result_ );
    }
    private static native String getOption( long _key_, String name  );
    public String getOption( String name  ) {
        return getOption( _key_, name );
    }
    private static native void setOption( long _key_, String name, String value  ) throws AOMException;
    public void   setOption( String name, String value  ) throws AOMException {
        setOption( _key_, name, value );
    }
    private static native long getOwnerNode( long _key_ );
    /**
     * The owner is a DOM node, so its key goes to NodeImpl.makeNode rather than makeComponent.
     */
    public Node getOwnerNode() {
        long _result_= getOwnerNode( _key_ );
        if ( _result_ == 0 ) return null;
        return NodeImpl.makeNode( _result_ );
    }
    private static native long loadComponentFile( long _key_, String path  ) throws AOMException;
    /**
     * Loading a component file yields a view wrapped as ViewImpl; failures arrive as AOMException.
     */
    public View loadComponentFile( String path  ) throws AOMException {
        long _result_= loadComponentFile( _key_, path );
        if ( _result_ == 0 ) return null;
        return new ViewImpl( _result_ );
    }
    private static native boolean getDockable( long _key_ );
    public boolean getDockable() {
        return getDockable( _key_ );
    }
    private static native short getDock( long _key_ );
    public short  getDock() {
        return getDock( _key_ );
    }
    private static native void setDock( long _key_, short value  ) throws WindowException;
    /**
     * The short dock id is passed unchanged to native code, which may throw WindowException.
     */
    public void   setDock( short value  ) throws WindowException {
        setDock( _key_, value );
    }
    private static native void dockTo( long _key_, short dockId, int stackLevel, int sideLevel  ) throws WindowException;
    /**
     * stackLevel and sideLevel reach native code unchanged, with no range check in Java.
     */
    public void   dockTo( short dockId, int stackLevel, int sideLevel  ) throws WindowException {
        dockTo( _key_, dockId, stackLevel, sideLevel );
    }
    private static native void enableDocking( long _key_, short sides  ) throws WindowException;
    /**
     * The sides code is passed as a short without any Java-side check.
     */
    public void   enableDocking( short sides  ) throws WindowException {
        enableDocking( _key_, sides );
    }
    private static native void activate( long _key_ );
    public void   activate() {
        // activate, like close, hide and show, returns nothing, so its effect can only be seen
        // through getters such as getVisible.
        activate( _key_ );
    }
    private static native boolean getEmbedded( long _key_ );
    public boolean getEmbedded() {
        return getEmbedded( _key_ );
    }
}
