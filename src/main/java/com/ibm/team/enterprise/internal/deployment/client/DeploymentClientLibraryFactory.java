/*
 * Builds a new DeploymentClient around each client library context it is given, so that client
 * reads its repository and services from that context.
 */
package com.ibm.team.enterprise.internal.deployment.client;

import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;

public class DeploymentClientLibraryFactory extends ClientLibraryFactory {
	
	public DeploymentClientLibraryFactory() {
		super();
	}
	
	@Override
	public Object createClientLibrary(IClientLibraryContext context) {
		return new DeploymentClient(context);
	}
}
