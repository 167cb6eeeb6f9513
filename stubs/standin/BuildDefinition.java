// Stand-in for a build definition of the team repository, known by its name.
package standin;

import com.ibm.team.build.common.model.IBuildDefinitionHandle;

public class BuildDefinition implements IBuildDefinitionHandle {

	private final String name;

	public BuildDefinition(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
