// The start: does the team repository client's part for this library. It builds the stand-in
// repository with the server stand-ins registered, obtains both clients through their factories and
// runs each job once.
package standin;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.enterprise.deployment.client.IDeploymentClient;
import com.ibm.team.enterprise.deployment.client.jfs.IDeploymentJFSClient;
import com.ibm.team.enterprise.deployment.common.IDeploymentService;
import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.enterprise.deployment.common.jfs.IDeploymentJFSService;
import com.ibm.team.enterprise.internal.deployment.client.DeploymentClientLibraryFactory;
import com.ibm.team.enterprise.internal.deployment.client.jfs.DeploymentJFSClientLibraryFactory;
import com.ibm.team.enterprise.internal.deployment.common.jfs.Deployment;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import org.eclipse.core.runtime.NullProgressMonitor;

public class DeploymentExample {

	public static void main(String[] args) throws TeamRepositoryException {
		TeamRepository repository = new TeamRepository();
		DeploymentService deploymentService = new DeploymentService();
		repository.registerService(IDeploymentService.class, deploymentService);
		repository.registerService(IDeploymentJFSService.class, new DeploymentJFSService());
		repository.registerClientLibrary(IDeploymentClient.class, new DeploymentClientLibraryFactory());
		repository.registerClientLibrary(IDeploymentJFSClient.class, new DeploymentJFSClientLibraryFactory());
		IDeploymentClient client = (IDeploymentClient) repository.getClientLibrary(IDeploymentClient.class);
		IDeploymentJFSClient jfsClient = (IDeploymentJFSClient) repository.getClientLibrary(IDeploymentJFSClient.class);

		IBuildDefinitionHandle definition = new BuildDefinition("deploy.to.test");
		IBuildProperty[] properties = { new BuildProperty("package", "app-1.0"), new BuildProperty("target", "test-env") };
		IBuildProperty[] deleted = { properties[1] };
		IWorkItemHandle handle = client.deploy(definition, properties, new NullProgressMonitor());
		System.out.println("deploy: " + handle + " -> " + deploymentService.getBuildRequest(handle));
		handle = client.deploy2(definition, properties, deleted, new NullProgressMonitor());
		System.out.println("deploy2: " + handle + " -> " + deploymentService.getBuildRequest(handle));
		handle = client.deploy3(new BuildRequestParams(definition, properties, deleted), new NullProgressMonitor());
		System.out.println("deploy3: " + handle + " -> " + deploymentService.getBuildRequest(handle));

		UUID packageDefinition = UUID.generate();
		UUID deploymentDefinition = UUID.generate();
		UUID[] buildAgents = { UUID.generate(), UUID.generate() };
		for (UUID buildAgent : buildAgents) {
			IDeployment deployment = new Deployment(packageDefinition, deploymentDefinition, buildAgent);
			deployment.setPackageResultUUID(UUID.generate());
			jfsClient.saveDeployment(deployment);
		}
		IDeployment read = jfsClient.getDeployment(packageDefinition, deploymentDefinition, buildAgents[0]);
		System.out.println("read: agent " + read.getBuildAgentUUID() + ", package result " + read.getPackageResultUUID());
		System.out.println("2 filters: " + jfsClient.queryAllDeployedPackages(packageDefinition, deploymentDefinition));
		System.out.println("3 filters: " + jfsClient.queryAllDeployedPackages(packageDefinition, null, read.getPackageResultUUID()));
		System.out.println("4 filters: " + jfsClient.queryAllDeployedPackages(packageDefinition, null, null, buildAgents[1]));
		jfsClient.deleteDeployment(packageDefinition, deploymentDefinition, buildAgents[0]);
		read = jfsClient.getDeployment(packageDefinition, deploymentDefinition, buildAgents[0]);
		System.out.println("deleted, read again: package result " + read.getPackageResultUUID());
	}
}
