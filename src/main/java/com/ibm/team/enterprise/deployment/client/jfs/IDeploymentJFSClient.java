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
	 * Looks up one deployment by project area, deployment definition record and deployment record
	 * ids, all three together.
	 */
	public abstract IDeployment getDeployment(UUID projectAreaUUID, UUID deploymentDefinitionRecordId,
			UUID deploymentRecordId) throws TeamRepositoryException;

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
	public abstract void deleteDeployment(UUID projectAreaId, UUID deploymentDefinitionRecordId, UUID deploymentRecordId)
			throws TeamRepositoryException;

	/**
	 * Query deployed packages in a project area
	 * 
	 * @param projectAreaId
	 * @param repositoryConnectionId
	 * @return List of SelectResults
	 * @throws TeamRepositoryException
	 */
	public abstract List<SelectResult> queryAllDeployedPackages(UUID projectAreaId, UUID repositoryConnectionId)
			throws TeamRepositoryException;

	/**
	 * Query deployed packages in a project area
	 * 
	 * @param projectAreaId
	 * @param repositoryConnectionId
	 * @param stage
	 * @return List of SelectResults
	 * @throws TeamRepositoryException
	 */
	public abstract List<SelectResult> queryAllDeployedPackages(UUID projectAreaId, UUID repositoryConnectionId,
			UUID stage) throws TeamRepositoryException;

	/**
	 * Query deployed packages in a project area
	 * 
	 * @param projectAreaId
	 * @param repositoryConnectionId
	 * @param stage
	 * @param target
	 * @return List of SelectResults
	 * @throws TeamRepositoryException TeamRepositoryException
	 */
	public abstract List<SelectResult> queryAllDeployedPackages(UUID projectAreaId, UUID repositoryConnectionId,
			UUID stage, UUID target) throws TeamRepositoryException;
}
