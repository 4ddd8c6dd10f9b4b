/*
 * Bridges Java to the editor's native layer through static methods only. Lookups pass an id or OID
 * to a native function that returns a pointer; zero means nothing was found and yields null, and
 * any other value is wrapped in a Java implementation object. Acl source is run with execute or
 * evaluated to a string with eval. The func overloads build a call string from a function name and
 * up to twelve arguments, each quoted by q, and hand it to eval. Global variables are read and
 * written by name through native calls.
 */
package com.fenvovan.epic;

import com.fenvovan.epic.cms.CMSObject;
import com.fenvovan.epic.cms.CMSSession;
import com.fenvovan.epic.internal.aom.DocumentImpl;
import com.fenvovan.epic.internal.aom.NodeImpl;
import com.fenvovan.epic.internal.aom.cms.CMSObjectImpl;
import com.fenvovan.epic.internal.aom.cms.CMSSessionImpl;
import com.fenvovan.epic.internal.aom.ui.WindowImpl;
import com.fenvovan.epic.ui.Window;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Acl {

    /**
     * Opening parenthesis, closing parenthesis and comma, which func joins around the quoted
     * arguments to spell a call such as name("a","b").
     */
    private static final String FB="(", FE=")", CM=",";

    // Get an DOM document pointer.
    private static native long doGetDOMDocument(long id);

    /**
     * Parses the id with Long.parseLong, so a non-numeric or out-of-range string throws
     * NumberFormatException before any native call; a zero pointer gives null, and any other
     * pointer is wrapped in a new DocumentImpl on each call.
     */
    public static Document getDOMDocument(String id)
        throws NumberFormatException{
        long thisPtr = doGetDOMDocument(Long.parseLong(id));
        if (thisPtr == 0)
            return null;
        else
            return new DocumentImpl(thisPtr);
    }

    /**
     * Same lookup for an id that is already numeric, so no parsing step and no
     * NumberFormatException.
     */
    public static Document getDOMDocument(long id){
        long thisPtr = doGetDOMDocument(id);
        if (thisPtr == 0)
            return null;
        else
            return new DocumentImpl(thisPtr);
    }

    /**
     * Body matches getDOMDocument(String): same parse, same zero check, same wrapping.
     */
    public static Document DOMDocument(String id)
        throws NumberFormatException{
        long thisPtr = doGetDOMDocument(Long.parseLong(id));
        if (thisPtr == 0)
            return null;
        else
            return new DocumentImpl(thisPtr);
    }

    /**
     * Body matches getDOMDocument(long).
     */
    public static Document DOMDocument(long id){
        long thisPtr = doGetDOMDocument(id);
        if (thisPtr == 0)
            return null;
        else
            return new DocumentImpl(thisPtr);
    }

    // Get an DOM window pointer.
    private static native long doGetWindow(long id);

    /**
     * Parses the id like getDOMDocument, but wraps a non-zero pointer through the
     * WindowImpl.makeWindow factory instead of a constructor.
     */
    public static Window getWindow(String id)
        throws NumberFormatException{
        long windowPtr = doGetWindow(Long.parseLong(id));
        if (windowPtr == 0)
            return null;
        else
            return WindowImpl.makeWindow(windowPtr);
    }

    public static Window getWindow(long id){
        long windowPtr = doGetWindow(id);
        if (windowPtr == 0)
            return null;
        else
            return WindowImpl.makeWindow(windowPtr);
    }

    // Get a DOM node pointer given the node's OID.
    private static native long doGetDOMOID(String OID);

    /**
     * The OID string goes to the native lookup unparsed; a zero pointer gives null, and any other
     * pointer is passed to the NodeImpl.makeNode factory.
     */
    public static Node getDOMOID(String OID){
        long nodePtr = doGetDOMOID(OID);
        if (nodePtr == 0)
            return null;
        else
            return NodeImpl.makeNode(nodePtr);
    }

    /**
     * Body matches getDOMOID.
     */
    public static Node DOMOID(String OID){
        long nodePtr = doGetDOMOID(OID);
        if (nodePtr == 0)
            return null;
        else
            return NodeImpl.makeNode(nodePtr);
    }

    // Execute Acl code.
    private static native boolean doExecute(String acl)
        throws AclException;

    /**
     * Forwards the source to the native executor and returns its boolean; AclException extends
     * RuntimeException, so callers are not forced to catch it.
     */
    public static boolean execute(String acl)
        throws AclException{
        return doExecute(acl);
    }

    // Evaluate Acl code.
    private static native String doEval(String acl)
        throws AclException;

    /**
     * Forwards the source to the native evaluator and returns its string result unchanged; every
     * func overload ends here.
     */
    public static String eval(String acl)
        throws AclException{
        return doEval(acl);
    }

    // Quote a string as an Acl string literal: control characters become
    // three-digit octal escapes, and backslash, quote and dollar are escaped.
    private static String q(String s) {
    // A null s fails with NullPointerException at s.length(), since nothing checks for it.
    StringBuffer dest = new StringBuffer();
    dest.append("\"");
    String x;
    for (int i=0; i<s.length(); ++i){
        char c = s.charAt(i);
        // Control characters below 32 have octal forms of at most two digits, 0 to 37, so
        // left-padding with zeros always yields exactly three digits; a tab, code 9, becomes "11",
        // then "011", and is written as \011.
        if (c < 32){
            x = Integer.toOctalString(c);
            while (x.length() < 3) x = "0" + x;
            dest.append("\\");
            dest.append(x);
        }
        else {
            // Only backslash, double quote and dollar get a backslash in front, so a"b becomes
            // "a\"b"; every other character from 32 up, non-ASCII included, is copied unchanged.
            switch (c) {
            case '\\':
            case '"':
            case '$':
                dest.append('\\');
                dest.append(c);
                break;
            default:
                dest.append(c);
                break;
            }
        }
    }
    dest.append("\"");
    return dest.toString();
    }

    /**
     * The function name is inserted as given, without quoting, so it must already be valid Acl;
     * with no arguments this evaluates name().
     */
    public static String func(String func_name){
    return eval(func_name + FB + FE);
    }

    public static String func(String func_name,
                  String arg_1){
    // For func("f", "x") the string passed to eval is f("x").
    return eval(func_name + FB +
             q(arg_1)  + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2){
    // Each argument is quoted separately and joined with CM, so func("f", "a", "b") evaluates
    // f("a","b"); the longer overloads below follow the same pattern with one more argument each.
    return eval(func_name         + FB +
                    q(arg_1) + CM +
                    q(arg_2) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + CM +
             q(arg_4) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + CM +
             q(arg_4) + CM +
             q(arg_5) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + CM +
             q(arg_4) + CM +
             q(arg_5) + CM +
             q(arg_6) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6,
                  String arg_7){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + CM +
             q(arg_4) + CM +
             q(arg_5) + CM +
             q(arg_6) + CM +
             q(arg_7) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6,
                  String arg_7,
                  String arg_8){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + CM +
             q(arg_4) + CM +
             q(arg_5) + CM +
             q(arg_6) + CM +
             q(arg_7) + CM +
             q(arg_8) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6,
                  String arg_7,
                  String arg_8,
                  String arg_9){
    return eval(func_name         + FB +
             q(arg_1) + CM +
             q(arg_2) + CM +
             q(arg_3) + CM +
             q(arg_4) + CM +
             q(arg_5) + CM +
             q(arg_6) + CM +
             q(arg_7) + CM +
             q(arg_8) + CM +
             q(arg_9) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6,
                  String arg_7,
                  String arg_8,
                  String arg_9,
                  String arg_10){
    return eval(func_name           + FB +
             q(arg_1)  + CM +
             q(arg_2)  + CM +
             q(arg_3)  + CM +
             q(arg_4)  + CM +
             q(arg_5)  + CM +
             q(arg_6)  + CM +
             q(arg_7)  + CM +
             q(arg_8)  + CM +
             q(arg_9)  + CM +
             q(arg_10) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6,
                  String arg_7,
                  String arg_8,
                  String arg_9,
                  String arg_10,
                  String arg_11){
    return eval(func_name           + FB +
             q(arg_1)  + CM +
             q(arg_2)  + CM +
             q(arg_3)  + CM +
             q(arg_4)  + CM +
             q(arg_5)  + CM +
             q(arg_6)  + CM +
             q(arg_7)  + CM +
             q(arg_8)  + CM +
             q(arg_9)  + CM +
             q(arg_10) + CM +
             q(arg_11) + FE);
    }

    public static String func(String func_name,
                  String arg_1,
                  String arg_2,
                  String arg_3,
                  String arg_4,
                  String arg_5,
                  String arg_6,
                  String arg_7,
                  String arg_8,
                  String arg_9,
                  String arg_10,
                  String arg_11,
                  String arg_12){
    // Twelve arguments is the largest overload; a longer call has to be assembled by hand with
    // q-style quoting and passed to eval.
    return eval(func_name           + FB +
             q(arg_1)  + CM +
             q(arg_2)  + CM +
             q(arg_3)  + CM +
             q(arg_4)  + CM +
             q(arg_5)  + CM +
             q(arg_6)  + CM +
             q(arg_7)  + CM +
             q(arg_8)  + CM +
             q(arg_9)  + CM +
             q(arg_10) + CM +
             q(arg_11) + CM +
             q(arg_12) + FE);
    }

    // OID convenience functions
    public static String getFirstOIDFromNode(Node node){
    // Casts to NodeImpl, so a Node from any other DOM implementation throws ClassCastException
    // here; getLastOIDFromNode below has the same requirement.
    return (((NodeImpl)node).getFirstOID());
    }

    public static String getLastOIDFromNode(Node node){
    return (((NodeImpl)node).getLastOID());
    }

    // CMSSession and CMSObject functions

    // Get a CMS object pointer.
    private static native long doGetCMSObject(long id);

    /**
     * Parses the id like getDOMDocument; a zero pointer gives null and any other pointer is
     * wrapped in a new CMSObjectImpl.
     */
    public static CMSObject getCMSObject(String id)
        throws NumberFormatException{
        long thisPtr = doGetCMSObject(Long.parseLong(id));
        if (thisPtr == 0)
            return null;
        else
            return new CMSObjectImpl(thisPtr);
    }

    public static CMSObject getCMSObject(long id){
        long thisPtr = doGetCMSObject(id);
        if (thisPtr == 0)
            return null;
        else
            return new CMSObjectImpl(thisPtr);
    }

    // Get a CMS session pointer.
    private static native long doGetCMSSession(long id);

    /**
     * Same pattern as getCMSObject, wrapping a non-zero pointer in a new CMSSessionImpl.
     */
    public static CMSSession getCMSSession(String id)
        throws NumberFormatException{
        long thisPtr = doGetCMSSession(Long.parseLong(id));
        if (thisPtr == 0)
            return null;
        else
            return new CMSSessionImpl(thisPtr);
    }

    public static CMSSession getCMSSession(long id){
        long thisPtr = doGetCMSSession(id);
        if (thisPtr == 0)
            return null;
        else
            return new CMSSessionImpl(thisPtr);
    }

//=================================================================
// Global-variable functions.

    // Get a global variable.
    private static native String doGetVar(String name);
    // Set a global variable.
    private static native void doSetVar(String variable, String value);

    /**
     * Returns whatever string the native layer reports for the variable name.
     */
    public static String getVar(String name){
        return doGetVar(name);
    }

    /**
     * Passes the variable name and value straight to the native setter.
     */
    public static void setVar(String variable, String value) throws AOMException{
        doSetVar(variable,value);
    }

}
