/*
 * An unchecked exception that carries a short numeric code beside its message, so callers can
 * branch on the public code field instead of parsing text.
 */
package com.fenvovan.epic.ui;

public class WindowException extends RuntimeException
{
  public final short code;
  public static final short NOT_SUPPORTED_ERR = 1;
  public static final short HIERARCHY_REQUEST_ERR = 2;
  public static final short WRONG_WINDOW_ERR = 3;
  public static final short NOT_FOUND_ERR = 4;
  public static final short INVALID_COLOR_ERR = 5;
  public static final short INVALID_MODIFICATION_ERR = 6;
  public static final short NO_MODIFICATION_ALLOWED_ERR = 7;
  public static final short NO_DOCKING_ALLOWED_ERR = 8;
  public static final short INVALID_DOCKING_ERR = 9;

  public WindowException(short code, String message)
  {
    super(message);
    this.code = code;
  }

  /**
   * Uses an empty message when only a code is given.
   */
  public WindowException(short code)
  {
    this(code, "");
  }
}
