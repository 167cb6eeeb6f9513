/*
 * Sends the two-argument deploy call, a deployment build definition handle and the new or modified
 * build properties, to the deployment service as a process runnable; unlike Deploy2Runnable it
 * passes no deleted properties.
 */
package com.ibm.team.enterprise.internal.deployment.client;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequest;
import com.ibm.team.enterprise.deployment.common.IDeploymentService;
import com.ibm.team.process.common.advice.IObjectsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProcessRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

class DeployRunnable extends ProcessRunnable {

	/**
	 * Public so DeploymentClient.deploy can read it after the process service has executed this
	 * object; it holds response object index 1 when there is one.
	 */
	public Object reportData;
	private IBuildRequest buildRequest;
	
	final DeploymentClient client;
	private final IBuildDefinitionHandle deploymentBuildDefinitionHandle;
	private final IBuildProperty[] newAndModifiedBuildProperties;

	DeployRunnable(DeploymentClient client,
			IBuildDefinitionHandle deploymentBuildDefinitionHandle,
			IBuildProperty[] newAndModifiedBuildProperties) {
		super();
		this.client = client;
		this.deploymentBuildDefinitionHandle = deploymentBuildDefinitionHandle;
		this.newAndModifiedBuildProperties = newAndModifiedBuildProperties;		
	}

	public IOperationReport run(IProgressMonitor monitor) throws TeamRepositoryException {
		IObjectsResponse response = client.getService(IDeploymentService.class).deploy( deploymentBuildDefinitionHandle,
				newAndModifiedBuildProperties);
		
		buildRequest = (IBuildRequest) response.getClientObjects()[0];		
		if (response.getClientObjects().length > 1) {
			reportData = response.getClientObjects()[1];
		}
		// The operation report goes back to the process framework, while the deployment result
		// travels back only through reportData.
		return response.getOperationReport();
	}
}
