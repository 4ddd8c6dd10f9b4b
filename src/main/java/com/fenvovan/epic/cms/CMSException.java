package com.fenvovan.epic.cms;

/**
 * Unchecked, like the io IOException whose code and message it carries to the caller.
 */
public class CMSException extends RuntimeException {

  public final short code;

  public CMSException(short code, String message) {
    super(message);
    this.code = code;
  }

}
