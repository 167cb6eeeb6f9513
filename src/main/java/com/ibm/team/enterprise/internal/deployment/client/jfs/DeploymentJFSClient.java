/*
 * Gives client code access to a deployment service, fetching the service interface from the client
 * library context given to the constructor and sending each UUID as its string value. Fetching,
 * saving and deleting run inside the context's cancelable-service wrapper, and the first two
 * convert between deployment objects and RDF/XML with a parser. The deployed-package query calls
 * the service directly and parses the feed it returns into select results.
 */
package com.ibm.team.enterprise.internal.deployment.client.jfs;

import com.ibm.team.enterprise.deployment.client.jfs.IDeploymentJFSClient;
import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.enterprise.deployment.common.jfs.IDeploymentJFSService;
import com.ibm.team.enterprise.internal.deployment.common.jfs.Deployment;
import com.ibm.team.enterprise.internal.deployment.common.jfs.DeploymentJFSParser;
import com.ibm.team.enterprise.internal.deployment.common.jfs.DeploymentQueryGenerator;
import com.ibm.team.enterprise.rdf.query.common.select.result.SelectResult;
import com.ibm.team.enterprise.rdf.query.common.select.result.SelectResultFeedParser;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.client.util.IClientLibraryContext.IServiceRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

public class DeploymentJFSClient extends EventSource implements IDeploymentJFSClient {

	/**
	 * Supplies both the service lookups and the cancelable-call wrapper; it is set once, in the
	 * constructor.
	 */
	private IClientLibraryContext context;

	public DeploymentJFSClient(IClientLibraryContext context) {
		this.context = context;
	}

	public void deleteDeployment(final UUID packageDefinitionUUID,
			final UUID deploymentDefinitionUUID, final UUID buildAgentUUID) throws TeamRepositoryException {
		// No progress monitor is passed for this call.
		callCancelableService(null, new IServiceRunnable() {
			public Object run(IProgressMonitor progressMonitor)
					throws TeamRepositoryException {
				// Each UUID is dereferenced here, so none of the three may be null, unlike in the
				// query overloads.
				getService(IDeploymentJFSService.class)
						.deleteDeployment(packageDefinitionUUID.getUuidValue(),
								deploymentDefinitionUUID.getUuidValue(), buildAgentUUID.getUuidValue());
				return null;
			}
		});
	}

	public IDeployment getDeployment(final UUID packageDefinitionUUID,
			final UUID deploymentDefinitionUUID, final UUID buildAgentUUID) throws TeamRepositoryException {
		return callCancelableService(null, new IServiceRunnable() {
			public Object run(IProgressMonitor progressMonitor)
					throws TeamRepositoryException {
				String rdfXml = getService(IDeploymentJFSService.class)
						.getDeployment(packageDefinitionUUID.getUuidValue(),
								deploymentDefinitionUUID.getUuidValue(), buildAgentUUID.getUuidValue());
				// A null or empty reply means nothing is stored; any other reply is parsed back
				// into an IDeployment.
				if (rdfXml != null && !rdfXml.equals("")) { //$NON-NLS-1$
					return new DeploymentJFSParser()
							.toJFSResource(rdfXml);
				}
				// Nothing stored yet: hand back a fresh deployment for these identifiers
				return new Deployment(packageDefinitionUUID, deploymentDefinitionUUID, buildAgentUUID);
			}
		});
	}

	public void saveDeployment(final IDeployment deployment)
			throws TeamRepositoryException {
		callCancelableService(null, new IServiceRunnable() {
			public Object run(IProgressMonitor progressMonitor)
					throws TeamRepositoryException {
				// The deployment is serialized to RDF/XML before sending, the reverse of the
				// parsing in getDeployment.
				String rdfXml = new DeploymentJFSParser()
						.toRDFXML(deployment);
				getService(IDeploymentJFSService.class).saveDeployment(
						rdfXml, true);
				return null;
			}
		});
	}

	public List<SelectResult> queryAllDeployedPackages(UUID packageDefinitionUUID,
			UUID deploymentDefinitionUUID) throws TeamRepositoryException {
		// Omits the package result filter; the chain ends in the four-argument overload, with null
		// for each identifier left out.
		return this.queryAllDeployedPackages(
				packageDefinitionUUID, deploymentDefinitionUUID, null);
	}
	
	public List<SelectResult> queryAllDeployedPackages(UUID packageDefinitionUUID,
			UUID deploymentDefinitionUUID, UUID packageResultUUID) throws TeamRepositoryException {
		return this.queryAllDeployedPackages(
				packageDefinitionUUID, deploymentDefinitionUUID, packageResultUUID, null);
	}
	
	public List<SelectResult> queryAllDeployedPackages(UUID packageDefinitionUUID,
			UUID deploymentDefinitionUUID, UUID packageResultUUID, UUID buildAgentUUID) throws TeamRepositoryException {
		// Each null UUID becomes a null string and goes to the query generator as is, so callers
		// can leave out any identifier.
		String packageDefinitionUUIDValue = null;
		if(packageDefinitionUUID != null){
			packageDefinitionUUIDValue = packageDefinitionUUID.getUuidValue();
		}
		String deploymentDefinitionUUIDValue = null;
		if(deploymentDefinitionUUID != null){
			deploymentDefinitionUUIDValue = deploymentDefinitionUUID.getUuidValue();
		}
		String packageResultUUIDValue = null;
		if(packageResultUUID != null){
			packageResultUUIDValue = packageResultUUID.getUuidValue();
		}
		String buildAgentValue = null;
		if(buildAgentUUID != null){
			buildAgentValue = buildAgentUUID.getUuidValue();
		}

		// Unlike the other service calls, this one runs outside callCancelableService.
		String result = getService(IDeploymentJFSService.class).runQuery(
					DeploymentQueryGenerator.getAllDeployedPackagesQuery(
							packageDefinitionUUIDValue, deploymentDefinitionUUIDValue, packageResultUUIDValue, buildAgentValue));
		return parseResult(result);		
	}
	
	/**
	 * Encodes the service's string reply as UTF-8 bytes for the feed parser; any failure,
	 * including a null reply, is rethrown wrapped in TeamRepositoryException.
	 */
	private List<SelectResult> parseResult(String result) throws TeamRepositoryException {
		List<SelectResult> queryResults;
		try {
			SelectResultFeedParser parser = new SelectResultFeedParser();
			queryResults = parser.parse(new ByteArrayInputStream(result.getBytes("UTF-8"))); //$NON-NLS-1$
		} catch (Exception e) {
			throw new TeamRepositoryException(e);
		}
		return queryResults;		
	}

	/**
	 * Casts, unchecked, whatever the context returns for the requested interface.
	 */
	protected <T> T getService(Class<T> clazz) {
		return (T) context.getServiceInterface(clazz);
	}

	/**
	 * Casts the runnable's Object result to the caller's type; getDeployment relies on this to
	 * return an IDeployment.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T callCancelableService(IProgressMonitor progressMonitor,
			IServiceRunnable serviceRunnable) throws TeamRepositoryException {
		return (T) context.callCancelableService(serviceRunnable,
				progressMonitor);
	}

}
