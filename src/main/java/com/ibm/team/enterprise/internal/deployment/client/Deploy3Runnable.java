/*
 * Sends one deploy3 call, built from a single build request params object, to the deployment
 * service as a process runnable, and keeps the second response object in reportData for
 * DeploymentClient.deploy3 to return.
 */
package com.ibm.team.enterprise.internal.deployment.client;

import com.ibm.team.build.common.model.IBuildRequest;
import com.ibm.team.build.common.model.IBuildRequestParams;
import com.ibm.team.enterprise.deployment.common.IDeploymentService;
import com.ibm.team.process.common.advice.IObjectsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProcessRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

class Deploy3Runnable extends ProcessRunnable {

	public Object reportData;
	private IBuildRequest buildRequest;
	
	final DeploymentClient client;
	private final IBuildRequestParams params;

	Deploy3Runnable(DeploymentClient client,
			IBuildRequestParams params) {
		super();
		this.client = client;
		this.params = params;		
	}

	public IOperationReport run(IProgressMonitor monitor) throws TeamRepositoryException {		
		IObjectsResponse response = client.getService(IDeploymentService.class).deploy3( params);
		
		buildRequest = (IBuildRequest) response.getClientObjects()[0];		
		
		// With only one client object, reportData keeps its null default, so deploy3 returns null.
		if (response.getClientObjects().length > 1) {
			reportData = response.getClientObjects()[1];
		}
		
		return response.getOperationReport();
	}
 }
