/*
 * Checked exception that carries an int code alongside its message. The codes are the short
 * constants declared here, ranging from 0 for UNEXPECTED_ERROR up to 28.
 */
package com.fenvovan.epic.dlm;

@SuppressWarnings("serial")
public class DLMException extends Exception {
	/**
	 * Public and final, set once by the constructor; callers branch on it by comparing with the
	 * constants, for example code == OFFLINE_ERR, which is 15.
	 */
	public final int code;

	public static final short COMMUNICATION_ERR = 1;

	public static final short INVALID_VALUE_ERR = 2;

	public static final short NULL_VALUE_ERR = 3;

	public static final short CONFIG_VERSION_ERR = 4;

	public static final short INVALID_CONFIG_ERR = 5;

	public static final short MISSING_CONFIG_ERR = 6;

	public static final short NO_SESSION_ERR = 7;

	public static final short SESSION_ALREADY_ESTABLISHED_ERR = 8;

	public static final short DLM_NOT_INSTALLED_ERR = 9;

	public static final short NO_LICENSE_ERR = 10;

	public static final short INVALID_STATE_ERR = 11;

	public static final short INVALID_OBJECT_ERR = 12;

	public static final short INVALID_MARKUP_ERR = 13;

	public static final short SERVER_ERR = 14;

	public static final short OFFLINE_ERR = 15;

	public static final short READ_ONLY_MARKUP_ERR = 16;

	public static final short MIGRATION_FAILED_ERR = 17;

	public static final short NO_SUCH_MEMBER_ERR = 18;

	public static final short INVALID_DOC_SET_MEMBER_TYPE_ERR = 19;

	public static final short INVALID_PROFILE_GROUP_ERR = 20;

	public static final short PROFILING_ERR = 21;

	public static final short INVALID_VALIDATION_FLAGS_ERR = 22;

	public static final short INVALID_PROFILE_ERR = 23;

	public static final short NO_LOCATOR_ERR = 24;

	public static final short CHANGE_TRACKING_ERR = 25;

	public static final short REGISTRAGION_ABORTED = 26;

	public static final short NOTHING_TO_REGISTER = 27;

	public static final short CLONE_LINKS_ERROR = 28;

	/**
	 * UNEXPECTED_ERROR is 0 but is declared last, so the constants are not listed in value order.
	 */
	public static final short UNEXPECTED_ERROR = 0;

	/**
	 * The short code widens to the int field.
	 */
	public DLMException(short code, String message) {
		super(message);

		this.code = code;
	}

	/**
	 * Passes an empty message, so getMessage returns "" rather than null.
	 */
	public DLMException(short code) {
		this(code, "");
	}
}
