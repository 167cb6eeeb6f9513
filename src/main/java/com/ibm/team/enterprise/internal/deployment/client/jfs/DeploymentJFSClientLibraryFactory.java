/*
 * Builds a new deployment client bound to the client library context it is given, one client per
 * call.
 */
package com.ibm.team.enterprise.internal.deployment.client.jfs;

import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;

public class DeploymentJFSClientLibraryFactory extends ClientLibraryFactory {
	public Object createClientLibrary(IClientLibraryContext context) {
		return new DeploymentJFSClient(context);
	}
}
