package com.ibm.team.enterprise.deployment.common;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequestParams;
import com.ibm.team.process.common.advice.IObjectsResponse;
import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Server side of the deployment operations. Each call answers the deployment build request as its
 * first client object and, when one was made, the deployment work item handle as its second.
 *
 * @see com.ibm.team.enterprise.deployment.client.IDeploymentClient
 */
public interface IDeploymentService {

	/**
	 * Requests a deployment with the given definition and new and modified build properties.
	 * @throws TeamRepositoryException
	 */
	IObjectsResponse deploy(IBuildDefinitionHandle deploymentBuildDefinitionHandle, IBuildProperty[] newAndModifiedBuildProperties) throws TeamRepositoryException;

	/**
	 * As deploy, also passing the build properties to be deleted.
	 * @throws TeamRepositoryException
	 */
	IObjectsResponse deploy2(IBuildDefinitionHandle deploymentBuildDefinitionHandle, IBuildProperty[] newAndModifiedBuildProperties, IBuildProperty[] deletedBuildProperties) throws TeamRepositoryException;

	/**
	 * Requests a deployment from build request params.
	 * @throws TeamRepositoryException
	 */
	IObjectsResponse deploy3(IBuildRequestParams params) throws TeamRepositoryException;
}
