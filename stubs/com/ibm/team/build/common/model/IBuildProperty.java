// Stand-in for the build API's build property (no registry serves that API).
package com.ibm.team.build.common.model;

public interface IBuildProperty {

	String getName();

	String getValue();
}
