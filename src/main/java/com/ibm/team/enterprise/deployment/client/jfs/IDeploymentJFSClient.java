package com.ibm.team.enterprise.deployment.client.jfs;

import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.enterprise.rdf.query.common.select.result.SelectResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.util.List;

/**
 * JazzFS client class for the Deployment results.
 * 
 */
public interface IDeploymentJFSClient {

	/**
	 * Looks up one deployment by package definition, deployment definition and build agent
	 * ids, all three together.
	 */
	public abstract IDeployment getDeployment(UUID packageDefinitionUUID, UUID deploymentDefinitionUUID,
			UUID buildAgentUUID) throws TeamRepositoryException;

	/**
	 * Saves the packageDeployment and locatable objects
	 * 
	 * @param packageDeployment
	 * @throws TeamRepositoryException
	 */
	public abstract void saveDeployment(IDeployment packageDeployment) throws TeamRepositoryException;

	/**
	 * Uses the same three ids as getDeployment, so one triple names both the record that is read
	 * and the record that is deleted.
	 */
	public abstract void deleteDeployment(UUID packageDefinitionUUID, UUID deploymentDefinitionUUID, UUID buildAgentUUID)
			throws TeamRepositoryException;

	/**
	 * Query deployed packages
	 * 
	 * @param packageDefinitionUUID
	 * @param deploymentDefinitionUUID
	 * @return List of SelectResults
	 * @throws TeamRepositoryException
	 */
	public abstract List<SelectResult> queryAllDeployedPackages(UUID packageDefinitionUUID, UUID deploymentDefinitionUUID)
			throws TeamRepositoryException;

	/**
	 * Query deployed packages
	 * 
	 * @param packageDefinitionUUID
	 * @param deploymentDefinitionUUID
	 * @param packageResultUUID
	 * @return List of SelectResults
	 * @throws TeamRepositoryException
	 */
	public abstract List<SelectResult> queryAllDeployedPackages(UUID packageDefinitionUUID, UUID deploymentDefinitionUUID,
			UUID packageResultUUID) throws TeamRepositoryException;

	/**
	 * Query deployed packages
	 * 
	 * @param packageDefinitionUUID
	 * @param deploymentDefinitionUUID
	 * @param packageResultUUID
	 * @param buildAgentUUID
	 * @return List of SelectResults
	 * @throws TeamRepositoryException TeamRepositoryException
	 */
	public abstract List<SelectResult> queryAllDeployedPackages(UUID packageDefinitionUUID, UUID deploymentDefinitionUUID,
			UUID packageResultUUID, UUID buildAgentUUID) throws TeamRepositoryException;
}
