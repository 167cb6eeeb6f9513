// Stand-in for the build API's build request (no registry serves that API).
package com.ibm.team.build.common.model;

public interface IBuildRequest {

	IBuildDefinitionHandle getBuildDefinition();

	IBuildProperty[] getBuildProperties();
}
