/*
 * Holds one deployment record: three ids, fixed at construction, that key it, and a package result
 * id that is the only changeable field and stays null until setPackageResultUUID is called.
 */
package com.ibm.team.enterprise.internal.deployment.common.jfs;

import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.repository.common.UUID;

public class Deployment implements IDeployment {

	private final UUID packageDefinitionUUID;
	private final UUID deploymentDefinitionUUID;
	private final UUID buildAgentUUID;
	/**
	 * May stay null: DeploymentJFSParser then writes no packageResult statement and reads a
	 * missing one back as null.
	 */
	private UUID packageResultUUID;

	public Deployment(UUID packageDefinitionUUID, UUID deploymentDefinitionUUID, UUID buildAgentUUID) {
		this.packageDefinitionUUID = packageDefinitionUUID;
		this.deploymentDefinitionUUID = deploymentDefinitionUUID;
		this.buildAgentUUID = buildAgentUUID;
	}

	public UUID getPackageDefinitionUUID() {
		return packageDefinitionUUID;
	}

	public UUID getDeploymentDefinitionUUID() {
		return deploymentDefinitionUUID;
	}

	public UUID getBuildAgentUUID() {
		return buildAgentUUID;
	}

	public UUID getPackageResultUUID() {
		return packageResultUUID;
	}

	public void setPackageResultUUID(UUID packageResultUUID) {
		this.packageResultUUID = packageResultUUID;
	}
}
