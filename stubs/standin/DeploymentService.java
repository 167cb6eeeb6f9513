// Stand-in for the server's deployment service. The real one hands the build request to build
// engines, which are not rebuilt: this one only makes the request and the deployment's work item.
package standin;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequest;
import com.ibm.team.build.common.model.IBuildRequestParams;
import com.ibm.team.enterprise.deployment.common.IDeploymentService;
import com.ibm.team.process.common.advice.IObjectsResponse;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.workitem.common.model.IWorkItemHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeploymentService implements IDeploymentService {

	private final Map<IWorkItemHandle, IBuildRequest> buildRequests = new HashMap<IWorkItemHandle, IBuildRequest>();

	public IObjectsResponse deploy(IBuildDefinitionHandle deploymentBuildDefinitionHandle, IBuildProperty[] newAndModifiedBuildProperties) {
		return deploy2(deploymentBuildDefinitionHandle, newAndModifiedBuildProperties, new IBuildProperty[0]);
	}

	/**
	 * Requests the definition's build with the new and modified properties, less those of the
	 * deleted properties' names.
	 */
	public IObjectsResponse deploy2(IBuildDefinitionHandle deploymentBuildDefinitionHandle, IBuildProperty[] newAndModifiedBuildProperties,
			IBuildProperty[] deletedBuildProperties) {
		Set<String> deletedNames = new HashSet<String>();
		for (IBuildProperty deleted : deletedBuildProperties) {
			deletedNames.add(deleted.getName());
		}
		List<IBuildProperty> properties = new ArrayList<IBuildProperty>();
		for (IBuildProperty property : newAndModifiedBuildProperties) {
			if (!deletedNames.contains(property.getName())) {
				properties.add(property);
			}
		}
		final BuildRequest buildRequest = new BuildRequest(deploymentBuildDefinitionHandle, properties.toArray(new IBuildProperty[0]));
		final WorkItem workItem = new WorkItem();
		buildRequests.put(workItem, buildRequest);
		return new IObjectsResponse() {
			public Object[] getClientObjects() {
				return new Object[] { buildRequest, workItem };
			}

			public IOperationReport getOperationReport() {
				return new IOperationReport() {
				};
			}
		};
	}

	public IObjectsResponse deploy3(IBuildRequestParams params) {
		return deploy2(params.getBuildDefinition(), params.getNewAndModifiedBuildProperties(), params.getDeletedBuildProperties());
	}

	/**
	 * @return the build request made with the given deployment work item, or null
	 */
	public IBuildRequest getBuildRequest(IWorkItemHandle workItem) {
		return buildRequests.get(workItem);
	}

	private static class BuildRequest implements IBuildRequest {

		private final IBuildDefinitionHandle buildDefinition;
		private final IBuildProperty[] buildProperties;

		BuildRequest(IBuildDefinitionHandle buildDefinition, IBuildProperty[] buildProperties) {
			this.buildDefinition = buildDefinition;
			this.buildProperties = buildProperties;
		}

		public IBuildDefinitionHandle getBuildDefinition() {
			return buildDefinition;
		}

		public IBuildProperty[] getBuildProperties() {
			return buildProperties;
		}

		public String toString() {
			return "build request of " + buildDefinition + " with " + Arrays.toString(buildProperties);
		}
	}

	private static class WorkItem implements IWorkItemHandle {

		private final UUID itemId = UUID.generate();

		public String toString() {
			return "work item " + itemId;
		}
	}
}
