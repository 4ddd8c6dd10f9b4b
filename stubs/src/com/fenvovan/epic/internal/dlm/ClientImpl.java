// Stand-in for the editor's separately licensed DLM client, which DLMClientAPI loads by this name.
// No licence server is here: its licence check always refuses, so no DLM session ever begins.
package com.fenvovan.epic.internal.dlm;

import com.fenvovan.epic.PropertyMap;
import com.fenvovan.epic.StringList;
import com.fenvovan.epic.dlm.DLMClient;
import com.fenvovan.epic.dlm.DLMClientConfig;
import com.fenvovan.epic.dlm.DLMDocument;
import com.fenvovan.epic.dlm.DLMException;
import com.fenvovan.epic.dlm.DLMSession;
import com.fenvovan.epic.dlm.DLMTarget;
import com.fenvovan.epic.dlm.DLMValidationTest;

import org.w3c.dom.Document;

/**
 * The client unlicensed: login and workOffline refuse with NO_LICENSE_ERR, so it has no session,
 * configuration, DLM documents or validation tests.
 */
public final class ClientImpl implements DLMClient {

  private static final ClientImpl instance = new ClientImpl();

  private ClientImpl() {
  }

  public static ClientImpl getInstance() {
    return instance;
  }

  /** The licence check: with no licence server to ask, it refuses. */
  public boolean getIsLicensed() {
    return false;
  }

  public String getDisabledReason() {
    return getIsAvailable() ? null : "the DLM client is not licensed: no licence server grants it a licence";
  }

  private DLMException refused() {
    return new DLMException(DLMException.NO_LICENSE_ERR, getDisabledReason());
  }

  public DLMSession login(String profile, PropertyMap dlmConfig, String licPath) throws DLMException {
    throw refused();
  }

  public DLMSession login(String profile, PropertyMap dlmConfig) throws DLMException {
    throw refused();
  }

  public void workOffline() throws DLMException {
    throw refused();
  }

  public boolean getIsInstalled() {
    return true;
  }

  public boolean getIsAvailable() {
    return getIsInstalled() && getIsLicensed();
  }

  public DLMSession getActiveSession() {
    return null;
  }

  public boolean getIsOffline() {
    return false;
  }

  public DLMClientConfig getConfiguration() {
    return null;
  }

  public boolean getIsConfigured() {
    return getConfiguration() != null;
  }

  public String getClientVersion() {
    return ClientImpl.class.getPackage().getImplementationVersion();
  }

  public DLMTarget getPlaceholderTarget() {
    return null;
  }

  public DLMDocument getDLMDocument(Document xmlDoc) {
    return null;
  }

  public void installValidationTest(DLMValidationTest test, int flags) {
  }

  public boolean uninstallValidationTest(String testId) {
    return false;
  }

  public StringList getValidationTestIds() {
    return null;
  }

  public DLMValidationTest getValidationTest(String testId) {
    return null;
  }
}
