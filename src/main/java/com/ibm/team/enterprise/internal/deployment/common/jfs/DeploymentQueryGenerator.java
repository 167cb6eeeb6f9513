package com.ibm.team.enterprise.internal.deployment.common.jfs;

import org.apache.jena.query.ParameterizedSparqlString;

/**
 * Builds the SPARQL queries over the deployment records that {@link DeploymentJFSParser} writes.
 */
public class DeploymentQueryGenerator {

	private static final String ALL_DEPLOYED_PACKAGES = "SELECT ?packageDefinition ?deploymentDefinition ?packageResult ?buildAgent WHERE {\n" //$NON-NLS-1$
			+ "?deployment deployment:packageDefinition ?packageDefinition ;\n" //$NON-NLS-1$
			+ "deployment:deploymentDefinition ?deploymentDefinition ;\n" //$NON-NLS-1$
			+ "deployment:packageResult ?packageResult ;\n" //$NON-NLS-1$
			+ "deployment:buildAgent ?buildAgent .\n"; //$NON-NLS-1$

	/**
	 * One row for each deployed package. Each value that is not null restricts the rows to it;
	 * null leaves that column open.
	 */
	public static String getAllDeployedPackagesQuery(String packageDefinition, String deploymentDefinition,
			String packageResult, String buildAgent) {
		ParameterizedSparqlString query = new ParameterizedSparqlString();
		query.setNsPrefix("deployment", DeploymentJFSParser.NAMESPACE); //$NON-NLS-1$
		query.append(ALL_DEPLOYED_PACKAGES);
		restrict(query, "packageDefinition", packageDefinition); //$NON-NLS-1$
		restrict(query, "deploymentDefinition", deploymentDefinition); //$NON-NLS-1$
		restrict(query, "packageResult", packageResult); //$NON-NLS-1$
		restrict(query, "buildAgent", buildAgent); //$NON-NLS-1$
		query.append("}"); //$NON-NLS-1$
		return query.toString();
	}

	/**
	 * Filters the variable on the value, which goes in as a parameter.
	 */
	private static void restrict(ParameterizedSparqlString query, String variable, String value) {
		if (value != null) {
			query.append("FILTER (?" + variable + " = ?" + variable + "Value)\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			query.setLiteral(variable + "Value", value); //$NON-NLS-1$
		}
	}
}
