/*
 * Implements the client-side deployment API by turning each deploy call into a process operation.
 * Each public deploy variant wraps its work in a cancelable service call on the client library
 * context. Inside it, a matching runnable is built over this client and executed through the
 * repository's process client service under one localized operation name, and the runnable's
 * reportData is returned as a work item handle. The runnables reach the server through getService,
 * so they depend on the context this object was created with.
 */
package com.ibm.team.enterprise.internal.deployment.client;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequestParams;
import com.ibm.team.enterprise.deployment.client.IDeploymentClient;
import com.ibm.team.process.client.IProcessClientService;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.EventSource;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Client side for deployment operations.
 *
 * @see com.ibm.team.enterprise.deployment.common.IDeploymentService
 * @see IDeploymentClient
 */
public class DeploymentClient extends EventSource implements IDeploymentClient {
 
	/**
	 * Set once by the constructor from the factory's context; getRepository and getService both
	 * read it, so a null context throws NullPointerException on first use.
	 */
	private IClientLibraryContext fContext;
	
	public DeploymentClient(IClientLibraryContext context) {
		fContext= context;	
	}
	
	protected IClientLibraryContext getContext() {
		return fContext;
	}
	
	protected ITeamRepository getRepository() {
		return fContext.teamRepository();
	}
	
	/**
	 * The cast is unchecked; the result is the context's service interface for the requested
	 * class, which the runnables use to call IDeploymentService.
	 */
	protected <T> T getService(Class<T> clazz) {
		return (T) getContext().getServiceInterface(clazz);
	}
	
	@Override
	public IWorkItemHandle deploy(final IBuildDefinitionHandle deploymentBuildDefinitionHandle, final IBuildProperty[] newAndModifiedBuildProperties, IProgressMonitor monitor) throws TeamRepositoryException {
		// The parameters are final so the anonymous runnable can capture them;
		// callCancelableService ties the work to the given monitor.
		return (IWorkItemHandle) callCancelableService(monitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				DeployRunnable runnable = new DeployRunnable(DeploymentClient.this,
						deploymentBuildDefinitionHandle,
						newAndModifiedBuildProperties);
			    IProcessClientService processService = (IProcessClientService) getRepository().getClientLibrary(IProcessClientService.class);
				processService.execute(runnable, Messages.DeploymentClient_REQUEST_DEPLOY_OPERATION_NAME, monitor);
				// Read after execute returns; if the response held only a build request, this is
				// null and deploy returns null.
				return runnable.reportData;
			}
		});
	}
	
	@Override
	public IWorkItemHandle deploy2(final IBuildDefinitionHandle deploymentBuildDefinitionHandle, final IBuildProperty[] newAndModifiedBuildProperties,
			final IBuildProperty[] deletedBuildProperties, IProgressMonitor monitor) throws TeamRepositoryException {
		return (IWorkItemHandle) callCancelableService(monitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				Deploy2Runnable runnable = new Deploy2Runnable(DeploymentClient.this,
						deploymentBuildDefinitionHandle,
						newAndModifiedBuildProperties,
						deletedBuildProperties);
			    IProcessClientService processService = (IProcessClientService) getRepository().getClientLibrary(IProcessClientService.class);
				processService.execute(runnable, Messages.DeploymentClient_REQUEST_DEPLOY_OPERATION_NAME, monitor);
				return runnable.reportData;
			}			
		});
	}
	
	@Override
	public IWorkItemHandle deploy3(final IBuildRequestParams params, IProgressMonitor monitor) throws TeamRepositoryException {
		return (IWorkItemHandle) callCancelableService(monitor, new IClientLibraryContext.IServiceRunnable() {
			public Object run(IProgressMonitor monitor) throws TeamRepositoryException {
				Deploy3Runnable runnable = new Deploy3Runnable(DeploymentClient.this,
						params);
			    IProcessClientService processService = (IProcessClientService) getRepository().getClientLibrary(IProcessClientService.class);
				processService.execute(runnable, Messages.DeploymentClient_REQUEST_DEPLOY_OPERATION_NAME, monitor);
				return runnable.reportData;
			}			
		});
	}
	
	/**
	 * Delegates to the context with the argument order swapped, runnable first and monitor second;
	 * all three deploy methods pass through here.
	 */
	protected Object callCancelableService(IProgressMonitor progressMonitor, IClientLibraryContext.IServiceRunnable serviceRunnable) throws TeamRepositoryException {
		return getContext().callCancelableService(serviceRunnable, progressMonitor);
	}
}
