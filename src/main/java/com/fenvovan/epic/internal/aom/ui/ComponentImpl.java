/*
 * Java wrappers around native UI components, each identified by a long key that each instance
 * method passes to a static native method of the same name. Keys returned by navigation and
 * tree-editing calls become objects again through makeComponent, which picks the wrapper class
 * from the native component type. Key 0 means no component and becomes null. Each call builds a
 * fresh wrapper, so one native object can have several wrappers, and equality compares keys rather
 * than object identity.
 */
package com.fenvovan.epic.internal.aom.ui;

import com.fenvovan.epic.AOMObject;
import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.ui.Component;
import com.fenvovan.epic.ui.Window;
import com.fenvovan.epic.ui.WindowException;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class ComponentImpl
    implements Component, AOMObject, EventTarget
{
    /**
     * Native handle for this component; subclasses read it directly when calling their own native
     * methods.
     */
    protected long _key_;
    public long getKey() {
        return _key_;
    }

    public ComponentImpl ( long key ) {
        _key_ = key;
        scratch = false;
    }

    /**
     * With is_scratch true, finalize skips dispose; makeComponent uses this for its type probe.
     */
    public ComponentImpl ( long key, boolean is_scratch ) {
        _key_ = key;
        scratch = is_scratch;
    }
    // A scratch wrapper does not own the native object and never disposes it.
    private boolean scratch;

    private static native void dispose ( long key );
    /**
     * Runs when the wrapper is garbage-collected; the finally block calls super.finalize even when
     * the scratch check returns early or dispose throws.
     */
    public void finalize() throws Throwable {
        try {
            if (scratch) return;
            dispose ( _key_ );
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Picks the most specific wrapper: a key whose type reads as DIALOG_COMPONENT yields a
     * DialogImpl, and any type not listed yields a plain ComponentImpl.
     */
    public static Component makeComponent( long key) {
        // No probe is made for key 0; null is returned at once.
        if (key == 0) return null;
        // Temporary wrapper, only used to read the component type.
        ComponentImpl probe = new ComponentImpl(key, true);
        // The probe is scratch so that, once unreachable, it does not dispose the native object
        // the returned wrapper now owns.
        switch ( probe.getComponentType() ) {
        case DIALOG_COMPONENT:
        return ( new DialogImpl( key ) );
        case FRAME_COMPONENT:
        return ( new WindowImpl( key ) );
        case MENUBAR_COMPONENT:
        return ( new MenuBarImpl( key ) );
        case MENUITEM_COMPONENT:
        return ( new MenuItemImpl( key ) );
        default:
        return ( new ComponentImpl( key ) );
        }
    }

    /**
     * Wrappers of any subclass are equal when they hold the same key, which matches hashCode so
     * they can serve as map keys.
     */
    public boolean equals (Object obj) {
        return obj instanceof ComponentImpl && _key_ == ((ComponentImpl) obj).getKey();
    }

    public int    hashCode() {
        // Keeps only the low 32 bits, so keys 1 and 0x100000001 both hash to 1; equal keys still
        // hash equally.
        return (int) _key_;
    }

    private static native short getComponentType( long _key_ );
    public short  getComponentType() {
        return getComponentType( _key_ );
    }

    private static native long getOwnerWindow( long _key_ );
    public Window getOwnerWindow() {
        long _result_= getOwnerWindow( _key_ );
        if ( _result_ == 0 ) return null;
        return WindowImpl.makeWindow( _result_ );
    }

    private static native long getParentComponent( long _key_ );
    /**
     * Navigation methods share one pattern: the native call returns a key, 0 becomes null, and any
     * other key is rewrapped by makeComponent.
     */
    public Component getParentComponent() {
        long _result_= getParentComponent( _key_ );
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native long getFirstChild( long _key_ );
    public Component getFirstChild() {
        long _result_= getFirstChild( _key_ );
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native long getLastChild( long _key_ );
    public Component getLastChild() {
        long _result_= getLastChild( _key_ );
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native long getPreviousSibling( long _key_ );
    public Component getPreviousSibling() {
        long _result_= getPreviousSibling( _key_ );
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native long getNextSibling( long _key_ );
    public Component getNextSibling() {
        long _result_= getNextSibling( _key_ );
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native String getText( long _key_ );
    public String getText() {
        return getText( _key_ );
    }

    private static native void setText( long _key_, String text  ) throws WindowException;
    public void   setText( String text  ) throws WindowException {
        setText( _key_, text );
    }

    private static native long insertBefore( long _key_, long newChild, long refChild  ) throws WindowException;
    public Component insertBefore( Component newChild, Component refChild  ) throws WindowException {
        // A null refChild is sent as key 0; both arguments are cast to ComponentImpl, so other
        // Component types throw ClassCastException.
        long _result_= insertBefore( _key_, ((ComponentImpl)newChild).getKey(), refChild==null?0:((ComponentImpl)refChild).getKey());
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }
    public Component insertBefore( Component newChild  ) throws WindowException {
        return insertBefore(newChild, null);
    }

    private static native long replaceChild( long _key_, long newChild, long oldChild  ) throws WindowException;
    public Component replaceChild( Component newChild, Component oldChild  ) throws WindowException {
        long _result_= replaceChild( _key_, ((ComponentImpl)newChild).getKey(), ((ComponentImpl)oldChild).getKey());
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native long removeChild( long _key_, long oldChild  ) throws WindowException;
    public Component removeChild( Component oldChild  ) throws WindowException {
        long _result_= removeChild( _key_, ((ComponentImpl)oldChild).getKey());
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native long appendChild( long _key_, long newChild  ) throws WindowException;
    public Component appendChild( Component newChild  ) throws WindowException {
        long _result_= appendChild( _key_, ((ComponentImpl)newChild).getKey());
        if ( _result_ == 0 ) return null;
        return makeComponent( _result_ );
    }

    private static native boolean isSameComponent( long _key_, long otherComponent  );
    /**
     * The comparison is done in native code, while equals compares only the keys held in Java.
     */
    public boolean isSameComponent( Component otherComponent  ) {
        return isSameComponent( _key_, ((ComponentImpl)otherComponent).getKey() );
    }

    private static native short getObjectType( long _key_ );
    public short  getObjectType() {
        return getObjectType( _key_ );
    }

    private static native void addEventListener( long _key_, String type, Object listener, boolean useCapture  );
    /**
     * The listener object itself, not a key, is handed to native code with the type and capture
     * flag.
     */
    public void addEventListener( String type, EventListener listener, boolean useCapture  ) {
        addEventListener( _key_, type, listener, useCapture );
    }

    private static native void removeEventListener( long _key_, String type, Object listener, boolean useCapture  );
    public void removeEventListener( String type, EventListener listener, boolean useCapture  ) {
        removeEventListener( _key_, type, listener, useCapture );
    }

    private static native boolean dispatchEvent( long _key_, long evt  ) throws EventException;
    public boolean dispatchEvent( Event evt  ) throws EventException {
        // The event must be an EventImpl, since only its key reaches native dispatch; other Event
        // types fail the cast.
        return dispatchEvent( _key_, ((EventImpl)evt).getKey());
    }

}
