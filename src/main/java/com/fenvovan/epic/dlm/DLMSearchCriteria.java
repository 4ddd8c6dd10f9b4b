/*
 * Collects named search criteria, each pairing a string or long value with a short operator code.
 */
package com.fenvovan.epic.dlm;

public abstract interface DLMSearchCriteria {
	/**
	 * Operator codes are distinct powers of two, 1 through 32, so each occupies its own bit.
	 */
	public static final short EQUALS = 1;
	public static final short LESS_THAN = 2;
	public static final short GREATER_THAN = 4;
	public static final short LIKE = 8;
	public static final short LESS_THAN_OR_EQUAL = 16;
	public static final short GREATER_THAN_OR_EQUAL = 32;

	public abstract void addStringCriterion(String name,
			short operator, String value)
			throws DLMException;

	public abstract void addLongCriterion(String name, short operator,
			long value) throws DLMException;
}
