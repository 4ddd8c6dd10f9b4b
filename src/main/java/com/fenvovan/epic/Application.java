/*
 * Static facade over a native layer. Each public method forwards to a private native counterpart.
 * When the native call returns a long handle, a nonzero handle is wrapped in an internal
 * implementation object and 0 becomes null. API objects passed in are unwrapped the other way:
 * they are cast to their implementation class and getKey() is sent, with 0 sent where an optional
 * argument is null. Shorter overloads fill their trailing parameters with null or 0 and delegate
 * to the fullest form. The OPEN_ constants are bits for openDocument's openArgs, the MBF_
 * constants build messageBox styles, and the scope constants match the short that getOptionScope
 * returns.
 */
package com.fenvovan.epic;

import com.fenvovan.epic.cms.CMSAdapter;
import com.fenvovan.epic.cms.CMSException;
import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSSession;
import com.fenvovan.epic.internal.aom.ComposerImpl;
import com.fenvovan.epic.internal.aom.DOMImplementationImpl;
import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.NodeListImpl;
import com.fenvovan.epic.internal.aom.PropertyMapImpl;
import com.fenvovan.epic.internal.aom.StringListImpl;
import com.fenvovan.epic.internal.aom.cms.CMSAdapterImpl;
import com.fenvovan.epic.internal.aom.cms.CMSObjectImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionImpl;
import com.fenvovan.epic.internal.aom.events.ApplicationEventImpl;
import com.fenvovan.epic.internal.aom.events.EventImpl;
import com.fenvovan.epic.internal.aom.table.TableObjectStoreImpl;
import com.fenvovan.epic.internal.aom.table.TableTilePlexImpl;
import com.fenvovan.epic.internal.aom.ui.DialogImpl;
import com.fenvovan.epic.internal.aom.ui.WindowImpl;
import com.fenvovan.epic.io.IOAdapter;
import com.fenvovan.epic.table.TableObjectStore;
import com.fenvovan.epic.table.TableTilePlex;
import com.fenvovan.epic.ui.Dialog;
import com.fenvovan.epic.ui.Window;

import java.text.MessageFormat;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventException;
import org.w3c.dom.events.EventListener;

/**
 * The class has no fields besides constants, so every result comes from a fresh native call.
 * Methods that wrap with a constructor, such as new DocumentImpl(key), build a new wrapper on
 * every call, so two calls return distinct Java objects even when the native handle is the same.
 */
public class Application
{
    /**
     * Single-bit flags that are combined with the | operator. For example, OPEN_RDONLY | OPEN_XML
     * is 1 + 256 = 257. The values 2048, 4096 and 1048576 are not defined here.
     */
    public static final int OPEN_RDONLY = 1;
    public static final int OPEN_DOCRDWR = 2;
    public static final int OPEN_NLOCK = 4;
    public static final int OPEN_CC = 8;
    public static final int OPEN_NOCC = 16;
    public static final int OPEN_NOMSGS = 32;
    public static final int OPEN_FORCEDT = 64;
    public static final int OPEN_HELPWIN = 128;
    public static final int OPEN_XML = 256;
    public static final int OPEN_NOSTYLE = 512;
    public static final int OPEN_NODTPROMPT = 1024;
    public static final int OPEN_COMPARE = 8192;
    public static final int OPEN_RECTABLES = 16384;
    public static final int OPEN_EDITINIT = 32768;
    public static final int OPEN_NEW_DOC = 65536;
    public static final int OPEN_RECOVERY_PROMPT = 131072;
    public static final int OPEN_NAMESPACE_URI = 262144;
    public static final int OPEN_FREEFORM = 524288;
    public static final int OPEN_PARSE_STRING = 2097152;
    /**
     * Short codes, the same type that getOptionScope returns. INVALID_SCOPE takes 0.
     */
    public static final short INVALID_SCOPE = 0;
    public static final short GLOBAL_SCOPE = 1;
    public static final short DOCUMENT_SCOPE = 2;
    public static final short WINDOW_SCOPE = 3;
    public static final short VIEW_SCOPE = 4;
    /**
     * A messageBox style is built from three parts: a button set from 0 to 5, an icon in steps of
     * 16, and a default button in steps of 256. For example, MBF_YESNO | MBF_ICONQUESTION |
     * MBF_DEFBUTTON2 is 4 + 32 + 256 = 292.
     */
    public static final int MBF_OK = 0;
    public static final int MBF_OKCANCEL = 1;
    public static final int MBF_ABORTRETRYIGNORE = 2;
    public static final int MBF_YESNOCANCEL = 3;
    public static final int MBF_YESNO = 4;
    public static final int MBF_RETRYCANCEL = 5;
    public static final int MBF_ICONERROR = 16;
    public static final int MBF_ICONQUESTION = 32;
    /**
     * 48 equals MBF_ICONERROR | MBF_ICONQUESTION, so the icon values form one field holding a
     * single choice, not independent bits.
     */
    public static final int MBF_ICONWARNING = 48;
    public static final int MBF_ICONINFORMATION = 64;
    /**
     * MBF_DEFBUTTON1 is 0, like MBF_OK, so leaving it out of a style gives the same number as
     * including it.
     */
    public static final int MBF_DEFBUTTON1 = 0;
    public static final int MBF_DEFBUTTON2 = 256;
    public static final int MBF_DEFBUTTON3 = 512;

    /**
     * Returns a native handle. The wrapper below, like every handle-returning wrapper here, treats
     * 0 as no object.
     */
    private static native long _GetDomImplementation();

    public static DOMImplementation getDomImplementation()
    {
        // A zero handle is reported as null rather than wrapped. Every method here that receives a
        // handle from its native call follows this check.
        final long key = _GetDomImplementation();
        if (key == 0) {
            return null;
        }
        else {
            return new DOMImplementationImpl(key);
        }
    }

    private static native long _GetDocuments();

    public static NodeList getDocuments()
    {
        final long key = _GetDocuments();
        if (key == 0) {
            return null;
        }
        else {
            return new NodeListImpl(key);
        }
    }

    private static native long _GetActiveDocument();

    public static Document getActiveDocument()
    {
        final long key = _GetActiveDocument();
        if (key == 0) {
            return null;
        }
        else {
            return new DocumentImpl(key);
        }
    }

    private static native String _GetLocalizedMessage( String messageKey );

    /**
     * Returns the native lookup unchanged. The overloads at the end of the class use this result
     * as a MessageFormat pattern.
     */
    public static String getLocalizedMessage( String messageKey )
    {
        return _GetLocalizedMessage( messageKey );
    }

    private static native void _Alert( String message, String title );

    public static void alert( String message, String title )
    {
        _Alert( message, title );
    }

    /**
     * Sends a null title to the native call.
     */
    public static void alert( String message )
    {
        alert( message, null );
    }

    private static native boolean _Confirm( String message, String title );

    public static boolean confirm( String message, String title )
    {
        return _Confirm( message, title );
    }

    /**
     * Sends a null title, just as alert(message) does.
     */
    public static boolean confirm( String message )
    {
        return confirm( message, null );
    }

    private static native String _Prompt( String message, String defaultValue, String title );

    /**
     * The native result is returned as is, with no null check.
     */
    public static String prompt( String message, String defaultValue, String title )
    {
        return _Prompt( message, defaultValue, title );
    }

    public static String prompt( String message, String defaultValue )
    {
        return prompt( message, defaultValue, null );
    }

    /**
     * Sends null for both the default value and the title.
     */
    public static String prompt( String message )
    {
        return prompt( message, null, null );
    }

    private static native long _GetActiveWindow();

    public static Window getActiveWindow()
    {
        final long key = _GetActiveWindow();
        if (key == 0) {
            return null;
        }
        else {
            // Windows are built through the WindowImpl.makeWindow factory rather than a
            // constructor. createWindow uses the same factory.
            return WindowImpl.makeWindow( key );
        }
    }

    private static native long _GetEvent();

    public static Event getEvent()
    {
        final long key = _GetEvent();
        if (key == 0) {
            return null;
        }
        else {
            // Events from this getter go through EventImpl.makeEvent, whereas createEvent picks a
            // constructor itself.
            return EventImpl.makeEvent( key );
        }
    }

    private static native long _GetOptionNames();

    public static StringList getOptionNames()
    {
        final long key = _GetOptionNames();
        if (key == 0) {
            return null;
        }
        else {
            return new StringListImpl( key );
        }
    }

    private static native long _CreateDialogFromDocument( long dialog,
        long state, long alternateScope );

    /**
     * dialog has no null check. It is always cast to DocumentImpl and unwrapped, so a null dialog
     * throws NullPointerException, and a Document of another class throws ClassCastException,
     * before any native call. state and alternateScope are optional.
     */
    public static Dialog createDialogFromDocument( Document dialog,
        PropertyMap state, Window alternateScope )
    {
        // 0 is sent when state is null, the same value that a missing handle has on return.
        long stateKey = 0;
        if (state != null)
        {
            stateKey = ((PropertyMapImpl)state).getKey();
        }
        long alternateScopeKey = 0;
        if (alternateScope != null)
        {
            // A non-null alternateScope must be a WindowImpl, or the cast throws
            // ClassCastException.
            alternateScopeKey = ((WindowImpl)alternateScope).getKey();
        }
        final long key = _CreateDialogFromDocument( ((DocumentImpl)dialog).getKey(), stateKey, alternateScopeKey );
        if (key == 0) {
            return null;
        }
        else {
            return new DialogImpl( key );
        }
    }

    public static Dialog createDialogFromDocument( Document dialog,
        PropertyMap state )
    {
        return createDialogFromDocument( dialog, state, null );
    }

    public static Dialog createDialogFromDocument( Document dialog )
    {
        return createDialogFromDocument( dialog, null, null );
    }

    private static native long _CreateDialogFromFile( String dialog,
        long state, long alternateScope );

    /**
     * Unwraps state and alternateScope the same way as createDialogFromDocument. The dialog string
     * goes to the native call as is, null included.
     */
    public static Dialog createDialogFromFile( String dialog,
        PropertyMap state, Window alternateScope )
    {
        long stateKey = 0;
        if (state != null)
        {
            stateKey = ((PropertyMapImpl)state).getKey();
        }
        long alternateScopeKey = 0;
        if (alternateScope != null)
        {
            alternateScopeKey = ((WindowImpl)alternateScope).getKey();
        }
        final long key = _CreateDialogFromFile( dialog, stateKey, alternateScopeKey );
        if (key == 0) {
            return null;
        }
        else {
            return new DialogImpl( key );
        }
    }

    public static Dialog createDialogFromFile( String dialog,
        PropertyMap state )
    {
        return createDialogFromFile( dialog, state, null );
    }

    public static Dialog createDialogFromFile( String dialog )
    {
        return createDialogFromFile( dialog, null, null );
    }

    private static native long _CreateStringList( int initialSize );

    /**
     * initialSize is passed through with no range check.
     */
    public static StringList createStringList( int initialSize )
    {
        final long key = _CreateStringList( initialSize );
        if (key == 0) {
            return null;
        }
        else {
            return new StringListImpl( key );
        }
    }

    private static native long _CreatePropertyMap();

    public static PropertyMap createPropertyMap()
    {
        final long key = _CreatePropertyMap();
        if (key == 0) {
            return null;
        }
        else {
            return new PropertyMapImpl( key );
        }
    }

    private static native long _CreateTableObjectStore();

    public static TableObjectStore createTableObjectStore()
    {
        final long key = _CreateTableObjectStore();
        if (key == 0) {
            return null;
        }
        else {
            return new TableObjectStoreImpl( key );
        }
    }

    private static native long _CreateTableTilePlex();

    public static TableTilePlex createTableTilePlex()
    {
        final long key = _CreateTableTilePlex();
        if (key == 0) {
            return null;
        }
        else {
            return new TableTilePlexImpl( key );
        }
    }

    private static native String _GetOption( String name );

    /**
     * Returns the native string as is, null included.
     */
    public static String getOption( String name )
    {
        return _GetOption( name );
    }

    private static native short _GetOptionScope( String name );

    /**
     * The result is a short, meant to be compared with the GLOBAL_, DOCUMENT_, WINDOW_ and
     * VIEW_SCOPE constants or with INVALID_SCOPE.
     */
    public static short getOptionScope( String name )
    {
        return _GetOptionScope( name );
    }

    private static native void _SetOption( String name, String value )
        throws AOMException;

    /**
     * Failures surface as the AOMException declared by the native method. The wrapper adds no
     * checks.
     */
    public static void setOption( String name, String value )
        throws AOMException
    {
        _SetOption( name, value );
    }

    private static native long _OpenDocument( String id, int openArgs, String openArgs2, String openArgs3, String openArgs4, String openArgs5 )
        throws AOMException;

    /**
     * openArgs is a bitwise OR of the OPEN_ flags. The four extra strings are passed in order,
     * with null wherever an overload leaves them out. For example, openDocument(id, OPEN_RDONLY)
     * sends 1 and four nulls.
     */
    public static Document openDocument( String id, int openArgs,
        String openArgs2, String openArgs3, String openArgs4,
        String openArgs5 )
        throws AOMException
    {
        final long key = _OpenDocument( id, openArgs, openArgs2, openArgs3, openArgs4, openArgs5 );
        if (key == 0) {
            return null;
        }
        else {
            return new DocumentImpl( key );
        }
    }

    public static Document openDocument( String id, int openArgs,
        String openArgs2, String openArgs3, String openArgs4 )
        throws AOMException
    {
        return openDocument( id, openArgs, openArgs2, openArgs3, openArgs4, null );
    }

    public static Document openDocument( String id, int openArgs,
        String openArgs2, String openArgs3 )
        throws AOMException
    {
        return openDocument( id, openArgs, openArgs2, openArgs3, null, null );
    }

    public static Document openDocument( String id, int openArgs,
        String openArgs2 )
        throws AOMException
    {
        return openDocument( id, openArgs, openArgs2, null, null, null );
    }

    public static Document openDocument( String id, int openArgs )
        throws AOMException
    {
        return openDocument( id, openArgs, null, null, null, null );
    }

    public static Document openDocument( String id )
        throws AOMException
    {
        // Sends 0 for openArgs, so no OPEN_ flag is set.
        return openDocument( id, 0, null, null, null, null );
    }

    public static Document openDocument()
        throws AOMException
    {
        // Unlike every other overload, this one sends a null id as well as no flags and no extra
        // strings.
        return openDocument( null, 0, null, null, null, null );
    }

    private static native long _CreateComposer( String composerType )
        throws AOMException;

    /**
     * composerType goes to the native call unchanged. A zero handle gives null rather than an
     * exception.
     */
    public static Composer createComposer( String composerType )
        throws AOMException
    {
        final long key = _CreateComposer( composerType );
        if (key == 0) {
            return null;
        }
        else {
            return new ComposerImpl( key );
        }
    }

    private static native void _Print( String message );

    public static void print( String message )
    {
        _Print( message );
    }

    /**
     * Sends a null message to the same native call as print(message).
     */
    public static void print()
    {
        print( null );
    }

    private static native String _GetPath();

    public static String getPath()
    {
        return _GetPath();
    }

    private static native long _CreateEvent( String eventType )
        throws AOMException;

    /**
     * The native call gets eventType first. The wrapper class is only chosen once that call
     * returns a nonzero handle.
     */
    public static Event createEvent( String eventType )
        throws AOMException
    {
        final long key = _CreateEvent( eventType );
        if (key == 0) {
            return null;
        }
        else {
            // The match is case-insensitive, so "applicationevents" also yields
            // ApplicationEventImpl, and any other type yields EventImpl. A null eventType that
            // still gets a nonzero handle throws NullPointerException here.
            if (eventType.equalsIgnoreCase( "ApplicationEvents" ))
                return new ApplicationEventImpl( key );
            return new EventImpl( key );
        }
    }

    private static native void _Run( String macro )
        throws AOMException;

    /**
     * The macro string is passed through. Any failure comes back as AOMException.
     */
    public static void run(String macro)
        throws AOMException
    {
        _Run( macro );
    }

    private static native boolean _GetHaveWindows();

    public static boolean getHaveWindows()
    {
        return _GetHaveWindows();
    }

    private static native boolean _GetInitDone();

    public static boolean getInitDone()
    {
        return _GetInitDone();
    }

    private static native boolean _GetIsE3();

    public static boolean getIsE3()
    {
        return _GetIsE3();
    }

    private static native String _GetName();

    public static String getName()
    {
        return _GetName();
    }

    private static native long _GetCustomProperties();

    /**
     * Each call wraps the returned handle in a new PropertyMapImpl. getUserProperties below does
     * the same with its own native call.
     */
    public static PropertyMap getCustomProperties()
    {
        final long key = _GetCustomProperties();
        if (key == 0) {
            return null;
        }
        else {
            return new PropertyMapImpl( key );
        }
    }

    private static native long _GetUserProperties();

    public static PropertyMap getUserProperties()
    {
        final long key = _GetUserProperties();
        if (key == 0) {
            return null;
        }
        else {
            return new PropertyMapImpl( key );
        }
    }

    private static native String _GetCustomDirectory( String langCode );

    public static String getCustomDirectory( String langCode )
    {
        return _GetCustomDirectory( langCode );
    }

    /**
     * Sends a null langCode.
     */
    public static String getCustomDirectory()
    {
        return getCustomDirectory( null );
    }

    private static native void _Error( String message );

    public static void error( String message )
    {
        _Error( message );
    }

    private static native int _MessageBox( String message, int style, String title );

    /**
     * style is a sum of MBF_ parts. The int returned is the native result, unchanged.
     */
    public static int messageBox( String message, int style, String title )
    {
        return _MessageBox( message, style, title );
    }

    public static int messageBox( String message, int style )
    {
        return messageBox( message, style, null );
    }

    /**
     * Uses MBF_OK, which is 0: no button, icon or default-button bits are set.
     */
    public static int messageBox( String message )
    {
        return messageBox( message, MBF_OK, null );
    }

    private static native void _Quit( int retcode, int promptForSave );

    public static void quit( int retcode, int promptForSave )
    {
        _Quit( retcode, promptForSave );
    }

    /**
     * Sends 0 for promptForSave.
     */
    public static void quit( int retcode )
    {
        quit( retcode, 0 );
    }

    /**
     * Sends 0 for both retcode and promptForSave.
     */
    public static void quit()
    {
        quit( 0, 0 );
    }

    private static native long _GetAdapterQNames();

    /**
     * Returns null for a zero handle; otherwise it returns a new StringListImpl over the native
     * list.
     */
    public static StringList getAdapterQNames()
    {
        final long key = _GetAdapterQNames();
        if (key == 0) {
            return null;
        }
        else {
            return new StringListImpl( key );
        }
    }

    private static native long _GetActiveSession();

    /**
     * Each call wraps the current handle in a new CMSSessionImpl.
     */
    public static CMSSession getActiveSession()
    {
        final long key = _GetActiveSession();
        if (key == 0) {
            return null;
        }
        else {
            return new CMSSessionImpl( key );
        }
    }

    private static native void _SetActiveSession( long session );

    /**
     * session is cast and unwrapped with no null check, so null throws NullPointerException. This
     * method has no way to send a zero handle.
     */
    public static void setActiveSession( CMSSession session )
    {
        _SetActiveSession( ((CMSSessionImpl)session).getKey() );
    }

    private static native void _RegisterIOAdapter( Object adapter, String name, String qname )
        throws CMSException;

    /**
     * The Java adapter object itself is handed to the native side, typed as Object, not a handle.
     * Registration failures arrive as CMSException.
     */
    public static void registerIOAdapter( IOAdapter adapter, String name, String qname )
        throws CMSException
    {
        _RegisterIOAdapter( adapter, name, qname );
    }

    private static native String _GetLocale( String locale );

    public static String getLocale( String locale )
    {
        return _GetLocale( locale );
    }

    /**
     * Sends a null locale argument.
     */
    public static String getLocale()
    {
        return getLocale( null );
    }

    private static native long _GetAdapter( String qname );

    /**
     * A qname that yields a zero handle gives null rather than an exception.
     */
    public static CMSAdapter getAdapter( String qname )
    {
        final long key = _GetAdapter( qname );
        if (key == 0) {
            return null;
        }
        else {
            return new CMSAdapterImpl( key );
        }
    }

    private static native long _LogicalIdToSession( String id );

    /**
     * The id string is passed as is. A zero handle gives null.
     */
    public static CMSSession logicalIdToSession( String id )
    {
        final long key = _LogicalIdToSession( id );
        if (key == 0) {
            return null;
        }
        else {
            return new CMSSessionImpl( key );
        }
    }

    private static native long _ConstructObject( String id, long doc, boolean doCompare )
        throws CMSException;

    /**
     * doc is optional: it is sent as 0 when null, and otherwise it must be a DocumentImpl. The
     * shorter overloads pass false for doCompare. Failures arrive as CMSException.
     */
    public static CMSObject constructObject( String id, Document doc,
        boolean doCompare )
        throws CMSException
    {
        long docKey = 0;
        if (doc != null)
        {
            docKey = ((DocumentImpl)doc).getKey();
        }
        final long key = _ConstructObject( id, docKey, doCompare );
        if (key == 0) {
            return null;
        }
        else {
            return new CMSObjectImpl( key );
        }
    }

    public static CMSObject constructObject( String id, Document doc )
        throws CMSException
    {
        return constructObject( id, doc, false );
    }

    public static CMSObject constructObject( String id )
        throws CMSException
    {
        return constructObject( id, null, false );
    }

    private static native boolean _LogicalIdExists( String id );

    public static boolean logicalIdExists( String id )
    {
        return _LogicalIdExists( id );
    }

    private static native long _CreateWindow( String inst, int flags,
        long rScope, String qname, long aScope, String filename )
        throws AOMException;

    /**
     * rScope must be a DocumentImpl and aScope a WindowImpl when given, and each one becomes 0
     * when null. flags and the strings pass through unchanged. For example, createWindow(inst)
     * sends flags 0, two zero handles and three nulls. The result goes through
     * WindowImpl.makeWindow, as in getActiveWindow.
     */
    public static Window createWindow( String inst, int flags, Document rScope,
        String qname, Window aScope, String filename )
        throws AOMException
    {
        long rScopeKey = 0;
        if (rScope != null)
        {
            rScopeKey = ((DocumentImpl)rScope).getKey();
        }
        long aScopeKey = 0;
        if (aScope != null)
        {
            aScopeKey = ((WindowImpl)aScope).getKey();
        }
        final long key = _CreateWindow( inst, flags, rScopeKey, qname, aScopeKey, filename );
        if (key == 0) {
            return null;
        }
        else {
            return WindowImpl.makeWindow( key );
        }
    }

    public static Window createWindow( String inst, int flags, Document rScope,
        String qname, Window aScope )
        throws AOMException
    {
        return createWindow( inst, flags, rScope, qname, aScope, null );
    }

    public static Window createWindow( String inst, int flags, Document rScope,
        String qname )
        throws AOMException
    {
        return createWindow( inst, flags, rScope, qname, null, null );
    }

    public static Window createWindow( String inst, int flags, Document rScope )
        throws AOMException
    {
        return createWindow( inst, flags, rScope, null, null, null );
    }

    public static Window createWindow( String inst, int flags )
        throws AOMException
    {
        return createWindow( inst, flags, null, null, null, null );
    }

    public static Window createWindow( String inst )
        throws AOMException
    {
        return createWindow( inst, 0, null, null, null, null );
    }

    private static native void _AddEventListener( String type, Object listener, boolean useCapture );

    /**
     * The Java listener object itself is passed, not a handle. removeEventListener also passes the
     * object along with type and useCapture.
     */
    public static void addEventListener( String type, EventListener listener,
        boolean useCapture )
    {
        _AddEventListener( type, listener, useCapture );
    }

    private static native void _RemoveEventListener( String type, Object listener, boolean useCapture );

    public static void removeEventListener( String type, EventListener listener,
        boolean useCapture )
    {
        _RemoveEventListener( type, listener, useCapture );
    }

    private static native boolean _DispatchEvent( long event )
        throws EventException;

    /**
     * event must be an EventImpl instance: null throws NullPointerException and any other class
     * throws ClassCastException, both before dispatch.
     */
    public static boolean dispatchEvent( Event event )
        throws EventException
    {
        return _DispatchEvent( ((EventImpl)event).getKey() );
    }

    /**
     * Looks up the pattern with the one-argument form, then fills {0} with obj. For example, a
     * pattern "Saved {0} files" with obj 1234 gives "Saved 1,234 files" in an English default
     * locale. MessageFormat treats single quotes as quoting, so a literal apostrophe must be
     * doubled. A null lookup result makes format throw NullPointerException.
     */
    public static String getLocalizedMessage( String key, Object obj )
    {
        return MessageFormat.format( getLocalizedMessage( key ), obj );
    }

    /**
     * Fills {0} and {1} in the same way. Across these overloads, arguments beyond the pattern's
     * placeholders are ignored, and a placeholder with no argument is left in the text as written,
     * for example "{2}".
     */
    public static String getLocalizedMessage( String key, Object obj0, Object obj1 )
    {
        return MessageFormat.format( getLocalizedMessage( key ), obj0, obj1 );
    }

    public static String getLocalizedMessage( String key, Object obj0, Object obj1, Object obj2 )
    {
        return MessageFormat.format( getLocalizedMessage( key ), obj0, obj1, obj2 );
    }

    public static String getLocalizedMessage( String key, Object obj0, Object obj1, Object obj2, Object obj3 )
    {
        return MessageFormat.format( getLocalizedMessage( key ), obj0, obj1, obj2, obj3 );
    }

    public static String getLocalizedMessage( String key, Object obj0, Object obj1, Object obj2, Object obj3, Object obj4 )
    {
        return MessageFormat.format( getLocalizedMessage( key ), obj0, obj1, obj2, obj3, obj4 );
    }

}
