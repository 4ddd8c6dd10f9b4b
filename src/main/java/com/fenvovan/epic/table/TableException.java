/*
 * Unchecked exception for table operations that carries a short error code with the message;
 * unlike the io package's IOException, it has no detail field.
 */
package com.fenvovan.epic.table;

public class TableException extends RuntimeException {

  // error codes

  public static final short OPERATION_FAILED_ERR = 1;
  public static final short INVALID_INDEX_ERR = 2;
  public static final short INVALID_DIRECTION_ERR = 3;
  public static final short INVALID_ORIENTATION_ERR = 4;
  public static final short INVALID_SPAN_ERR = 5;
  public static final short INVALID_PARAMETER_ERR = 6;
  public static final short INVALID_ATTRIBUTE_ERR = 7;

  // fields

  public final short code;

  // constructors

  public TableException (short argCode, String argMessage) {
    super (argMessage);
    code = argCode;
  }

  /**
   * Delegates with an empty message, so this constructor never leaves the message null.
   */
  public TableException (short argCode) {
    this (argCode, "");
  }

}
