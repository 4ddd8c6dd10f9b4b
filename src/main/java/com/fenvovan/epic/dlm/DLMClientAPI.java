/*
 * Hands out one shared DLMClient, created on first use by loading a class by name through
 * reflection and calling its static no-argument getInstance.
 */
package com.fenvovan.epic.dlm;

import java.lang.reflect.Method;

public class DLMClientAPI {
	private static DLMClient client;

	private DLMClientAPI() {
	}

	public static DLMClient getClient() {
		if (client == null) {
			try {
				Class<?> c = Class.forName("com.fenvovan.epic.internal.dlm.ClientImpl");

				Method getInstance = c.getMethod("getInstance");

				client = (DLMClient) getInstance.invoke(null);
			} catch (Exception ex) {
				System.out.println("Unable to load DLM-related classes.");
				ex.printStackTrace();
			}
		}
		return client;
	}
}
