// Stand-in for the parameters of a build request of the team repository.
package standin;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;
import com.ibm.team.build.common.model.IBuildProperty;
import com.ibm.team.build.common.model.IBuildRequestParams;

public class BuildRequestParams implements IBuildRequestParams {

	private final IBuildDefinitionHandle buildDefinition;
	private final IBuildProperty[] newAndModifiedBuildProperties;
	private final IBuildProperty[] deletedBuildProperties;

	public BuildRequestParams(IBuildDefinitionHandle buildDefinition, IBuildProperty[] newAndModifiedBuildProperties,
			IBuildProperty[] deletedBuildProperties) {
		this.buildDefinition = buildDefinition;
		this.newAndModifiedBuildProperties = newAndModifiedBuildProperties;
		this.deletedBuildProperties = deletedBuildProperties;
	}

	public IBuildDefinitionHandle getBuildDefinition() {
		return buildDefinition;
	}

	public IBuildProperty[] getNewAndModifiedBuildProperties() {
		return newAndModifiedBuildProperties;
	}

	public IBuildProperty[] getDeletedBuildProperties() {
		return deletedBuildProperties;
	}
}
