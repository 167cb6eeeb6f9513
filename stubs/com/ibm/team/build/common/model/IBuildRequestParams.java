// Stand-in for the build API's parameters of a build request (no registry serves that API).
package com.ibm.team.build.common.model;

public interface IBuildRequestParams {

	IBuildDefinitionHandle getBuildDefinition();

	IBuildProperty[] getNewAndModifiedBuildProperties();

	IBuildProperty[] getDeletedBuildProperties();
}
