/*
 * Declares the top-level client contract: status checks for offline, availability, licensing,
 * installation and configuration, a login that returns a DLMSession, wrapping a W3C DOM Document
 * as a DLMDocument, and a registry of validation tests keyed by string ID.
 */
package com.fenvovan.epic.dlm;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;

import org.w3c.dom.Document;

public interface DLMClient {
	DLMSession getActiveSession();

	boolean getIsOffline();

	boolean getIsAvailable();

	String getDisabledReason();

	boolean getIsLicensed();

	boolean getIsInstalled();

	boolean getIsConfigured();

	DLMClientConfig getConfiguration();

	String getClientVersion();

	DLMTarget getPlaceholderTarget();

	/**
	 * The three-argument login adds a licence path; both overloads declare DLMException.
	 */
	DLMSession login(String profile, PropertyMap dlmConfig, String licPath)
			throws DLMException;

	DLMSession login(String profile, PropertyMap dlmConfig) throws DLMException;

	DLMDocument getDLMDocument(Document xmlDoc);

	void workOffline() throws DLMException;

	void installValidationTest(DLMValidationTest test, int flags);

	boolean uninstallValidationTest(String testId);

	StringList getValidationTestIds();

	DLMValidationTest getValidationTest(String testId);
}
