/*
 * Converts between an IDeployment and its RDF/XML text with Jena. toRDFXML puts each id that is
 * not null on one resource as a plain string literal, and toJFSResource parses the text and
 * rebuilds a Deployment from a subject carrying a package definition. The property names must
 * match the ones DeploymentQueryGenerator's query uses under the same namespace, or saved records
 * stop matching it. That query requires all four properties, so a record written with a null id
 * has no rows.
 */
package com.ibm.team.enterprise.internal.deployment.common.jfs;

import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.repository.common.UUID;

import java.io.StringReader;
import java.io.StringWriter;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;
import org.apache.jena.rdf.model.Property;
import org.apache.jena.rdf.model.Resource;
import org.apache.jena.rdf.model.ResourceFactory;
import org.apache.jena.rdf.model.Statement;

/**
 * Writes a deployment record as RDF/XML, each id a literal under a property of {@link #NAMESPACE},
 * and reads it back.
 */
public class DeploymentJFSParser {

	public static final String NAMESPACE = "http://example.org/deployment#"; //$NON-NLS-1$

	static final Property PACKAGE_DEFINITION = ResourceFactory.createProperty(NAMESPACE, "packageDefinition"); //$NON-NLS-1$
	static final Property DEPLOYMENT_DEFINITION = ResourceFactory.createProperty(NAMESPACE, "deploymentDefinition"); //$NON-NLS-1$
	static final Property PACKAGE_RESULT = ResourceFactory.createProperty(NAMESPACE, "packageResult"); //$NON-NLS-1$
	static final Property BUILD_AGENT = ResourceFactory.createProperty(NAMESPACE, "buildAgent"); //$NON-NLS-1$

	private static final String RDF_XML = "RDF/XML"; //$NON-NLS-1$

	public String toRDFXML(IDeployment deployment) {
		Model model = ModelFactory.createDefaultModel();
		model.setNsPrefix("deployment", NAMESPACE); //$NON-NLS-1$
		// createResource with no URI makes a blank node, so the record is identified only by its
		// id values.
		Resource resource = model.createResource();
		addValue(resource, PACKAGE_DEFINITION, deployment.getPackageDefinitionUUID());
		addValue(resource, DEPLOYMENT_DEFINITION, deployment.getDeploymentDefinitionUUID());
		addValue(resource, PACKAGE_RESULT, deployment.getPackageResultUUID());
		addValue(resource, BUILD_AGENT, deployment.getBuildAgentUUID());
		StringWriter writer = new StringWriter();
		model.write(writer, RDF_XML);
		return writer.toString();
	}

	/**
	 * @throws TeamRepositoryException when the text is not RDF/XML or holds no record
	 */
	public IDeployment toJFSResource(String rdfXml) throws TeamRepositoryException {
		try {
			Model model = ModelFactory.createDefaultModel();
			model.read(new StringReader(rdfXml), null, RDF_XML);
			// next() throws NoSuchElementException when no subject has a package definition, and
			// the catch below turns that into a TeamRepositoryException. If several subjects have
			// one, only one of them is read.
			Resource resource = model.listSubjectsWithProperty(PACKAGE_DEFINITION).next();
			Deployment deployment = new Deployment(getValue(resource, PACKAGE_DEFINITION),
					getValue(resource, DEPLOYMENT_DEFINITION), getValue(resource, BUILD_AGENT));
			deployment.setPackageResultUUID(getValue(resource, PACKAGE_RESULT));
			return deployment;
		} catch (RuntimeException e) {
			throw new TeamRepositoryException(e);
		}
	}

	private static void addValue(Resource resource, Property property, UUID value) {
		if (value != null) {
			resource.addProperty(property, value.getUuidValue());
		}
	}

	private static UUID getValue(Resource resource, Property property) {
		Statement statement = resource.getProperty(property);
		// getString gives the literal's lexical form, which is the text getUuidValue wrote. A
		// missing statement gives null rather than an id.
		return statement == null ? null : UUID.valueOf(statement.getString());
	}
}
