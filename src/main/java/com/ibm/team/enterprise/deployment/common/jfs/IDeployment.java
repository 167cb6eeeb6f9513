package com.ibm.team.enterprise.deployment.common.jfs;

import com.ibm.team.repository.common.UUID;

/**
 * A deployment record, keyed by its package definition, deployment definition and build agent ids.
 */
public interface IDeployment {

	UUID getPackageDefinitionUUID();

	UUID getDeploymentDefinitionUUID();

	UUID getBuildAgentUUID();

	/**
	 * @return the result of the deployed package, or null when none is set
	 */
	UUID getPackageResultUUID();

	void setPackageResultUUID(UUID packageResultUUID);
}
