/*
 * Carries one deploy2 request to the server-side deployment service as a process runnable: a
 * deployment build definition handle, properties to add or change, and properties to delete.
 * DeploymentClient.deploy2 builds it, hands it to the process client service, and then reads
 * reportData, which run fills from the second object in the service response.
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

class Deploy2Runnable extends ProcessRunnable {

	/**
	 * Stays null unless the response holds at least two client objects; DeploymentClient.deploy2
	 * returns it cast to a work item handle.
	 */
	public Object reportData;
	private IBuildRequest buildRequest;

	
	final DeploymentClient client;
	private final IBuildDefinitionHandle deploymentBuildDefinitionHandle;
	private final IBuildProperty[] newAndModifiedBuildProperties;
	private final IBuildProperty[] deletedBuildProperties;


	Deploy2Runnable(DeploymentClient client,
			IBuildDefinitionHandle deploymentBuildDefinitionHandle,
			IBuildProperty[] newAndModifiedBuildProperties,
			IBuildProperty[] deletedBuildProperties) {
		super();
		this.client = client;
		this.deploymentBuildDefinitionHandle = deploymentBuildDefinitionHandle;
		this.newAndModifiedBuildProperties = newAndModifiedBuildProperties;
		this.deletedBuildProperties = deletedBuildProperties;		
	}

	public IOperationReport run(IProgressMonitor monitor) throws TeamRepositoryException {		
		IObjectsResponse response = client.getService(IDeploymentService.class).deploy2( deploymentBuildDefinitionHandle,
				newAndModifiedBuildProperties,
				deletedBuildProperties);
		
		// The first client object must be a build request, or this cast throws ClassCastException;
		// an empty array throws before reportData is set.
		buildRequest = (IBuildRequest) response.getClientObjects()[0];		
		if (response.getClientObjects().length > 1) {
			reportData = response.getClientObjects()[1];
		}
		
		return response.getOperationReport();
	}
 }
