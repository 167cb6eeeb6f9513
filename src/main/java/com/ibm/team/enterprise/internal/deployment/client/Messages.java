/*
 * Holds localized strings that NLS loads from the messages bundle; DeploymentClient uses the one
 * field as the name of every deploy operation it executes.
 */
package com.ibm.team.enterprise.internal.deployment.client;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.team.enterprise.internal.deployment.client.messages"; //$NON-NLS-1$

	public static String DeploymentClient_REQUEST_DEPLOY_OPERATION_NAME;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
		new Messages();
	}

	private Messages() {}
}
