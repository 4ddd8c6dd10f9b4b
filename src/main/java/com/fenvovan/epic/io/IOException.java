/*
 * Carries a numeric failure code and optional detail text alongside the message for adapter,
 * session and object calls. Because it extends RuntimeException it is unchecked, so the throws
 * clauses across this package document the failure but do not force callers to catch it. Inside
 * this package the simple name IOException means this class, not java.io.IOException.
 */
package com.fenvovan.epic.io;

public class IOException extends RuntimeException {

  /**
   * Codes are grouped in numeric bands: 1 to 8, 64 to 73, 128 to 140, 192 to 193, and 255 on its
   * own; every value fits in a short, so the explicit casts do not change any value.
   */
  public final static short OPERATION_FAILED_ERR = 1;
  public final static short OPERATION_CANCELLED_ERR = 2;
  public final static short NOT_IMPLEMENTED_ERR = 3;
  public final static short BAD_ARG_ERR = 4;
  public final static short CANT_ALLOC_ERR = 5;
  public final static short CANT_INIT_ERR = 6;
  public final static short NO_LICENSE_ERR = 7;
  public final static short BAD_EXTENSION_ERR = 8;

  public final static short CANT_CONNECT_ERR = 64;
  public final static short INVALID_CREDENTIALS_ERR = 65;
  public final static short STILL_CONNECTED_ERR = 66;
  public final static short CANT_DISCONNECT_ERR = 67;
  public final static short NO_CONFIG_ERR = 68;
  public final static short OBJECT_NOT_FOUND_ERR = 69;
  public final static short INVALID_LOGICAL_ID_ERR = 70;
  public final static short INVALID_POID_ERR = 71;
  public final static short NO_NESTED_TRANS_ERR = 72;
  public final static short OPERATION_NOT_ENABLED_ERR = 73;

  public final static short CANT_OPEN_ERR = (short)128;
  public final static short CANT_CREATE_ERR = (short)129;
  public final static short PARENT_NOT_LOCKED_ERR = (short)130;
  public final static short DECLS_LOCKED_ERR = (short)131;

  public final static short OBJECT_IS_LOCKED_ERR = (short)132;
  public final static short CANT_LOCK_ERR = (short)133;
  public final static short LOCKED_BY_OTHER_ERR = (short)134;
  public final static short ALREADY_LOCKED_ERR = (short)135;
  public final static short CANT_UNLOCK_ERR = (short)136;
  public final static short OBJECT_NOT_CONTAINER_ERR = (short)137;
  public final static short OBJECT_NOT_LEAF_ERR = (short)138;
  public final static short OBJECT_IS_FOLDER_ERR = (short)139;
  public final static short CANT_PARSE_ERR = (short)140 ;

  public final static short ATTR_UNSUPPORTED_ERR = (short)192;
  public final static short ATTR_READ_ONLY_ERR = (short)193;

  public final static short NO_MORE_ELEMENTS_ERR = (short)255;

  /**
   * Both fields are public and final, so handlers read them directly; the text argument becomes
   * the exception message returned by getMessage.
   */
  public final short code;
  public final String detail;

  /**
   * Only this constructor assigns the fields; the shorter ones delegate here with empty strings,
   * so detail is null only if a caller passes null explicitly.
   */
  public IOException(short code, String text, String detail) {
    super(text);
    this.code = code;
    this.detail = detail;
  }
  public IOException(short code, String text) {
    this(code,text,"");
  }
  public IOException(short code) {
    this(code,"","");
  }

}
