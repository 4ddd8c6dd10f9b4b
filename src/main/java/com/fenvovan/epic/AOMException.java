package com.fenvovan.epic;

// Exception class for the errors the editor reports through the object model.
public class AOMException extends java.lang.RuntimeException{

    public short code;
    public static final short OPERATION_FAILED_ERR  = 1;
    public static final short INVALID_ARGUMENT_ERR  = 2;
    public static final short NOT_FOUND_ERR         = 3;

    // Constructor
    public AOMException(short code, String message){
    super(message);
    this.code = code;
    }

    public short getCode(){
    return code;
    }

}
