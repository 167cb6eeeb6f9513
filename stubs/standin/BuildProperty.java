// Stand-in for a build property of the team repository: a name and a value.
package standin;

import com.ibm.team.build.common.model.IBuildProperty;

public class BuildProperty implements IBuildProperty {

	private final String name;
	private final String value;

	public BuildProperty(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return name + "=" + value;
	}
}
