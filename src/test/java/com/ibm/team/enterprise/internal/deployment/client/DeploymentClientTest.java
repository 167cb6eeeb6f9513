/*
 * Tests the deployment client library fetched from a TeamRepository that has a DeploymentService
 * registered. Each deploy variant must carry the given definition and properties to the service,
 * and the work item handle it returns must look up the build request the service recorded. Other
 * cases register a DeploymentService subclass. One checks that a response without a second client
 * object gives a null handle. Another checks that a monitor canceled beforehand stops the call
 * before the service runs.
 */
package com.ibm.team.enterprise.internal.deployment.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequest;
import com.ibm.team.enterprise.deployment.client.IDeploymentClient;
import com.ibm.team.enterprise.deployment.common.IDeploymentService;
import com.ibm.team.process.common.advice.IObjectsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.junit.Before;
import org.junit.Test;

import standin.BuildDefinition;
import standin.BuildProperty;
import standin.BuildRequestParams;
import standin.DeploymentService;
import standin.TeamRepository;

public class DeploymentClientTest {

	private final IBuildDefinitionHandle definition = new BuildDefinition("deploy.to.test");
	private final IBuildProperty[] properties = { new BuildProperty("package", "app-1.0"), new BuildProperty("target", "test-env") };
	private TeamRepository repository;
	private DeploymentService service;
	private IDeploymentClient client;

	/**
	 * Builds a fresh repository and service for each test, so no test can look up requests
	 * recorded by another. The client is fetched only after both registrations.
	 */
	@Before
	public void setUp() {
		repository = new TeamRepository();
		service = new DeploymentService();
		repository.registerService(IDeploymentService.class, service);
		repository.registerClientLibrary(IDeploymentClient.class, new DeploymentClientLibraryFactory());
		client = (IDeploymentClient) repository.getClientLibrary(IDeploymentClient.class);
	}

	@Test
	public void deployRunsUnderTheOperationName() throws Exception {
		// A one-element array lets the anonymous monitor hand the task name passed to beginTask
		// back to the test.
		final String[] task = new String[1];
		IWorkItemHandle handle = client.deploy(definition, properties, new NullProgressMonitor() {
			public void beginTask(String name, int totalWork) {
				task[0] = name;
			}
		});
		IBuildRequest request = service.getBuildRequest(handle);
		assertSame(definition, request.getBuildDefinition());
		assertArrayEquals(properties, request.getBuildProperties());
		assertEquals("Request deployment", task[0]);
	}

	@Test
	public void deploy2PassesTheDeletedProperties() throws Exception {
		// Passing 'target' as deleted must leave only 'package' in the recorded request. The
		// monitor here is null, which the call must accept.
		IWorkItemHandle handle = client.deploy2(definition, properties, new IBuildProperty[] { properties[1] }, null);
		IBuildRequest request = service.getBuildRequest(handle);
		assertSame(definition, request.getBuildDefinition());
		assertArrayEquals(new IBuildProperty[] { properties[0] }, request.getBuildProperties());
	}

	@Test
	public void deploy3PassesTheParams() throws Exception {
		// An empty deleted array leaves both properties in the request.
		IWorkItemHandle handle = client.deploy3(new BuildRequestParams(definition, properties, new IBuildProperty[0]), new NullProgressMonitor());
		IBuildRequest request = service.getBuildRequest(handle);
		assertSame(definition, request.getBuildDefinition());
		assertArrayEquals(properties, request.getBuildProperties());
	}

	@Test
	public void aResponseWithTheBuildRequestAloneGivesNoHandle() throws Exception {
		// The test relies on the client, fetched in setUp, reaching this later registration for
		// the same interface.
		repository.registerService(IDeploymentService.class, new DeploymentService() {
			public IObjectsResponse deploy(IBuildDefinitionHandle definition, IBuildProperty[] properties) {
				final IObjectsResponse response = super.deploy(definition, properties);
				return new IObjectsResponse() {
					public Object[] getClientObjects() {
						// Keeps only the first client object, the build request, so the answer has
						// no handle slot.
						return new Object[] { response.getClientObjects()[0] };
					}

					public IOperationReport getOperationReport() {
						return response.getOperationReport();
					}
				};
			}
		});
		// With a single client object, the client must give null instead of failing on the missing
		// second element.
		assertNull(client.deploy(definition, properties, new NullProgressMonitor()));
	}

	@Test(expected = OperationCanceledException.class)
	public void aCanceledMonitorStopsTheCallBeforeTheService() throws Exception {
		repository.registerService(IDeploymentService.class, new DeploymentService() {
			public IObjectsResponse deploy(IBuildDefinitionHandle definition, IBuildProperty[] properties) {
				// If the client reached the service despite the cancel, this error would replace
				// the expected OperationCanceledException and fail the test.
				throw new AssertionError("the service ran");
			}
		});
		NullProgressMonitor monitor = new NullProgressMonitor();
		// Canceling before the call means the client must check the monitor before calling the
		// service.
		monitor.setCanceled(true);
		client.deploy(definition, properties, monitor);
	}
}
