package com.ibm.team.enterprise.deployment.common.jfs;

import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * Server side of the deployment records, which it stores as RDF/XML under their package
 * definition, deployment definition and build agent ids.
 *
 * @see com.ibm.team.enterprise.deployment.client.jfs.IDeploymentJFSClient
 */
public interface IDeploymentJFSService {

	/**
	 * @return the RDF/XML of the record stored under the three ids, or an empty string when there is none
	 * @throws TeamRepositoryException
	 */
	String getDeployment(String packageDefinitionUUID, String deploymentDefinitionUUID, String buildAgentUUID) throws TeamRepositoryException;

	/**
	 * Stores the record given as RDF/XML under its three ids.
	 * @param rdfXml the record
	 * @param replaceExisting whether a record stored under the same three ids is replaced
	 * @throws TeamRepositoryException
	 */
	void saveDeployment(String rdfXml, boolean replaceExisting) throws TeamRepositoryException;

	/**
	 * Removes the record stored under the three ids.
	 * @throws TeamRepositoryException
	 */
	void deleteDeployment(String packageDefinitionUUID, String deploymentDefinitionUUID, String buildAgentUUID) throws TeamRepositoryException;

	/**
	 * Runs a SPARQL query over the stored records.
	 * @return the select result, in the SPARQL query results XML format
	 * @throws TeamRepositoryException
	 */
	String runQuery(String query) throws TeamRepositoryException;
}
