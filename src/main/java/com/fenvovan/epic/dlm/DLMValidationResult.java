/*
 * Validation outcome holding error IDs, total error and link counts, and failures looked up by
 * test ID.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.StringList;

public abstract interface DLMValidationResult {
	public abstract StringList getErrorIds();

	public abstract int getTotalErrorCount();

	public abstract int getTotalLinkCount();

	public abstract DLMValidationFailure[] getFailuresForTest(String testId);
}
