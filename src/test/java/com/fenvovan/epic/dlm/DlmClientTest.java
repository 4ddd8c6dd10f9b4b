/*
 * Checks that an unlicensed client refuses login: login throws a DLMException with NO_LICENSE_ERR
 * whose message equals the client's disabled reason, and no active session remains afterwards.
 */
package com.fenvovan.epic.dlm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DlmClientTest {

  @Test
  public void unlicensedClientRefusesLogin() {
    DLMClient client = DLMClientAPI.getClient();
    assertFalse(client.getIsLicensed());
    try {
      client.login("p", null);
      fail();
    } catch (DLMException e) {
      assertEquals(DLMException.NO_LICENSE_ERR, e.code);
      assertEquals(client.getDisabledReason(), e.getMessage());
    }
    assertNull(client.getActiveSession());
  }
}
