// Stand-in for the server's deployment JFS service: keeps the records in memory under their three
// ids and runs each query with Jena over all of them.
package standin;

import com.ibm.team.enterprise.deployment.common.jfs.IDeployment;
import com.ibm.team.enterprise.deployment.common.jfs.IDeploymentJFSService;
import com.ibm.team.enterprise.internal.deployment.common.jfs.DeploymentJFSParser;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QueryExecutionFactory;
import org.apache.jena.query.ResultSetFormatter;
import org.apache.jena.rdf.model.Model;
import org.apache.jena.rdf.model.ModelFactory;

public class DeploymentJFSService implements IDeploymentJFSService {

	private final Map<String, String> records = new HashMap<String, String>();

	public String getDeployment(String packageDefinitionUUID, String deploymentDefinitionUUID, String buildAgentUUID) {
		String rdfXml = records.get(key(packageDefinitionUUID, deploymentDefinitionUUID, buildAgentUUID));
		return rdfXml == null ? "" : rdfXml;
	}

	public void saveDeployment(String rdfXml, boolean replaceExisting) throws TeamRepositoryException {
		IDeployment deployment = new DeploymentJFSParser().toJFSResource(rdfXml);
		String key = key(deployment.getPackageDefinitionUUID().getUuidValue(), deployment.getDeploymentDefinitionUUID().getUuidValue(),
				deployment.getBuildAgentUUID().getUuidValue());
		if (replaceExisting || !records.containsKey(key)) {
			records.put(key, rdfXml);
		}
	}

	public void deleteDeployment(String packageDefinitionUUID, String deploymentDefinitionUUID, String buildAgentUUID) {
		records.remove(key(packageDefinitionUUID, deploymentDefinitionUUID, buildAgentUUID));
	}

	public String runQuery(String query) {
		Model model = ModelFactory.createDefaultModel();
		// Each query rebuilds the model from every stored record, so it sees all saves and deletes
		// made before it.
		for (String rdfXml : records.values()) {
			model.read(new StringReader(rdfXml), null, "RDF/XML");
		}
		QueryExecution execution = QueryExecutionFactory.create(query, model);
		try {
			return ResultSetFormatter.asXMLString(execution.execSelect());
		} finally {
			execution.close();
		}
	}

	private static String key(String packageDefinitionUUID, String deploymentDefinitionUUID, String buildAgentUUID) {
		return packageDefinitionUUID + " " + deploymentDefinitionUUID + " " + buildAgentUUID;
	}
}
