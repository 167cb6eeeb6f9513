package com.ibm.team.enterprise.deployment.client;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequestParams;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface abstraction for the {@link com.ibm.team.enterprise.deployment.client.IDeploymentClient} class. This interface provides an API for the caller to initiate a deployment run.<br>
 * A client library is obtained from the team repository {@link com.ibm.team.repository.client.ITeamRepository#getClientLibrary}
 */

public interface IDeploymentClient {
	
	/**
	 * Start a deployment operation.
	 * @param deploymentBuildDefinitionHandle the id of the a deployment build definition
	 * @param newAndModifiedBuildProperties the new and modified build properties that should be passed to the deployment engine
	 * @param monitor
	 * @throws TeamRepositoryException
	 */
	IWorkItemHandle deploy(IBuildDefinitionHandle deploymentBuildDefinitionHandle, IBuildProperty newAndModifiedBuildProperties[], IProgressMonitor monitor) throws TeamRepositoryException;
	
	/**
	 * Start a deployment operation.
	 * @param deploymentBuildDefinitionHandle the id of the a deployment build definition
	 * @param newAndModifiedBuildProperties the new and modified build properties that should be passed to the deployment engine
	 * @param deletedBuildProperties the build properties to be deleted that should be passed to the deployment engine
	 * @param monitor
 	 * @throws TeamRepositoryException
	 */
	IWorkItemHandle deploy2(IBuildDefinitionHandle deploymentBuildDefinitionHandle, IBuildProperty newAndModifiedBuildProperties[], IBuildProperty deletedBuildProperties[], IProgressMonitor monitor) throws TeamRepositoryException;
	
	/**
	 * Start a deployment operation.
	 * @param params the build request parms used to create a deployment build request
	 * @param monitor
	 * @return the id of the newly created deployment work item
	 * @throws TeamRepositoryException
	 */
	IWorkItemHandle deploy3(IBuildRequestParams params, IProgressMonitor monitor) throws TeamRepositoryException;
}
