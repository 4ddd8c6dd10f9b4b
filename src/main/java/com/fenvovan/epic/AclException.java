/*
 * Unchecked exception for Acl failures, pairing a message with a short code, SYNTAX_ERR (1) or
 * RUNTIME_ERR (2).
 */
package com.fenvovan.epic;

// Exception class for the Acl layer.
public class AclException extends java.lang.RuntimeException{

    public short code;
    public static final short SYNTAX_ERR    = 1;
    public static final short RUNTIME_ERR   = 2;

    // Constructor
    public AclException(short code, String message){
    super(message);
    this.code = code;
    }

    public short getCode(){
    return code;
    }

}
