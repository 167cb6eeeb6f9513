/*
 * Tests the deployment record client against a DeploymentJFSService. Records are saved, read back,
 * replaced, deleted and queried by their package definition, deployment definition and build agent
 * ids. Each saved record gets a fresh random package result id, which the tests use to tell
 * records apart in reads and query rows. Reading a key with no record must still give a deployment
 * with those three ids and a null package result. The last case registers a service whose answers
 * the client cannot parse.
 */
package com.ibm.team.enterprise.internal.deployment.client.jfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.team.enterprise.deployment.client.jfs.IDeploymentJFSClient;
import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.enterprise.deployment.common.jfs.IDeploymentJFSService;
import com.ibm.team.enterprise.internal.deployment.common.jfs.Deployment;
import com.ibm.team.enterprise.rdf.query.common.select.result.SelectResult;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import standin.DeploymentJFSService;
import standin.TeamRepository;

public class DeploymentJFSClientTest {

	private final UUID packageDefinition = UUID.generate();
	private final UUID deploymentDefinition = UUID.generate();
	private final UUID buildAgent = UUID.generate();
	private TeamRepository repository;
	private IDeploymentJFSClient client;

	@Before
	public void setUp() {
		repository = new TeamRepository();
		repository.registerService(IDeploymentJFSService.class, new DeploymentJFSService());
		repository.registerClientLibrary(IDeploymentJFSClient.class, new DeploymentJFSClientLibraryFactory());
		client = (IDeploymentJFSClient) repository.getClientLibrary(IDeploymentJFSClient.class);
	}

	/**
	 * Returns the generated package result so the caller can later recognise this record in a read
	 * or a query row.
	 */
	private UUID save(UUID packageDefinition, UUID deploymentDefinition, UUID buildAgent) throws TeamRepositoryException {
		IDeployment deployment = new Deployment(packageDefinition, deploymentDefinition, buildAgent);
		deployment.setPackageResultUUID(UUID.generate());
		client.saveDeployment(deployment);
		return deployment.getPackageResultUUID();
	}

	/**
	 * Compares lists of the four ids by their string forms. The expected keys are always the
	 * test's fields, and a null package result prints as "null" on both sides.
	 */
	private void assertSameIds(UUID packageResult, IDeployment deployment) {
		assertEquals(Arrays.asList(packageDefinition, deploymentDefinition, buildAgent, packageResult).toString(),
				Arrays.asList(deployment.getPackageDefinitionUUID(), deployment.getDeploymentDefinitionUUID(),
						deployment.getBuildAgentUUID(), deployment.getPackageResultUUID()).toString());
	}

	@Test
	public void savedRecordReadsBackAndASecondSaveReplacesIt() throws Exception {
		// The first read follows the first save directly. A second save under the same key must
		// then leave only its new package result visible.
		assertSameIds(save(packageDefinition, deploymentDefinition, buildAgent), client.getDeployment(packageDefinition, deploymentDefinition, buildAgent));
		UUID packageResult = save(packageDefinition, deploymentDefinition, buildAgent);
		assertSameIds(packageResult, client.getDeployment(packageDefinition, deploymentDefinition, buildAgent));
	}

	@Test
	public void recordNeverSavedReadsAsAFreshDeployment() throws Exception {
		// The only saved record differs in build agent, so it must not be returned for this key.
		save(packageDefinition, deploymentDefinition, UUID.generate());
		assertSameIds(null, client.getDeployment(packageDefinition, deploymentDefinition, buildAgent));
	}

	@Test
	public void deletedRecordReadsAsAFreshDeployment() throws Exception {
		save(packageDefinition, deploymentDefinition, buildAgent);
		client.deleteDeployment(packageDefinition, deploymentDefinition, buildAgent);
		assertSameIds(null, client.getDeployment(packageDefinition, deploymentDefinition, buildAgent));
	}

	/**
	 * Each row must match a distinct expected package result and every expected one must be seen.
	 * A duplicate or unexpected row fails the assertTrue inside the loop, and a missing row fails
	 * the last one.
	 */
	private static void assertPackageResults(List<SelectResult> rows, UUID... packageResults) {
		Set<String> expected = new HashSet<String>();
		for (UUID packageResult : packageResults) {
			expected.add(packageResult.getUuidValue());
		}
		for (SelectResult row : rows) {
			assertTrue(expected.remove(row.getValue("packageResult")));
		}
		assertTrue(expected.isEmpty());
	}

	@Test
	public void queriesRestrictTheRowsToEachFilterGiven() throws Exception {
		// Three of these records differ from the first in exactly one key and the fourth in its
		// package definition. Filtering on both definitions keeps first and otherAgent. Filtering
		// on package definition and agent keeps first and otherDefinition.
		UUID first = save(packageDefinition, deploymentDefinition, buildAgent);
		UUID otherAgent = save(packageDefinition, deploymentDefinition, UUID.generate());
		UUID otherDefinition = save(packageDefinition, UUID.generate(), buildAgent);
		save(UUID.generate(), deploymentDefinition, buildAgent);
		assertPackageResults(client.queryAllDeployedPackages(packageDefinition, deploymentDefinition), first, otherAgent);
		// Here the third argument is a package result, so only the record saved with that result
		// matches.
		assertPackageResults(client.queryAllDeployedPackages(packageDefinition, deploymentDefinition, otherAgent), otherAgent);
		assertPackageResults(client.queryAllDeployedPackages(packageDefinition, null, null, buildAgent), first, otherDefinition);
		List<SelectResult> rows = client.queryAllDeployedPackages(packageDefinition, deploymentDefinition, first, buildAgent);
		assertPackageResults(rows, first);
		// Rows also carry the key columns, as the id strings that were saved.
		assertEquals(Arrays.asList(packageDefinition, deploymentDefinition, buildAgent).toString(), Arrays.asList(rows.get(0).getValue("packageDefinition"),
				rows.get(0).getValue("deploymentDefinition"), rows.get(0).getValue("buildAgent")).toString());
	}

	@Test
	public void answersThatDoNotParseSurfaceAsTeamRepositoryException() throws Exception {
		// The replacement service answers neither RDF/XML nor a select result. The client must
		// surface both parse failures as TeamRepositoryException.
		repository.registerService(IDeploymentJFSService.class, new DeploymentJFSService() {
			public String getDeployment(String packageDefinition, String deploymentDefinition, String buildAgent) {
				return "not RDF/XML";
			}

			public String runQuery(String query) {
				return "<html/>";
			}
		});
		try {
			client.queryAllDeployedPackages(packageDefinition, deploymentDefinition);
			fail("a query answer that is not a select result was accepted");
		} catch (TeamRepositoryException e) {
			// expected
		}
		try {
			client.getDeployment(packageDefinition, deploymentDefinition, buildAgent);
			fail("a record that is not RDF/XML was accepted");
		} catch (TeamRepositoryException e) {
			// expected
		}
	}
}
