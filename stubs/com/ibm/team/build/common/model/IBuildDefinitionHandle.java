// Stand-in for the build API's handle of a build definition (no registry serves that API).
package com.ibm.team.build.common.model;

public interface IBuildDefinitionHandle {
}
