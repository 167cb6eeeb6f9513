// Stand-in for the RDF query API's reader of select results, reading the SPARQL query results XML
// format with Jena (no registry serves that API).
package com.ibm.team.enterprise.rdf.query.common.select.result;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.jena.graph.Node;
import org.apache.jena.query.QuerySolution;
import org.apache.jena.query.ResultSet;
import org.apache.jena.riot.ResultSetMgr;
import org.apache.jena.riot.resultset.ResultSetLang;

public class SelectResultFeedParser {

	/**
	 * Reads each row of a select result.
	 * @throws org.apache.jena.shared.JenaException when the input is not a select result
	 */
	public List<SelectResult> parse(InputStream input) {
		ResultSet resultSet = ResultSetMgr.read(input, ResultSetLang.RS_XML);
		List<SelectResult> results = new ArrayList<SelectResult>();
		while (resultSet.hasNext()) {
			QuerySolution solution = resultSet.next();
			SelectResult result = new SelectResult();
			for (String variable : resultSet.getResultVars()) {
				if (solution.contains(variable)) {
					Node node = solution.get(variable).asNode();
					result.setValue(variable, node.isLiteral() ? node.getLiteralLexicalForm() : node.toString());
				}
			}
			results.add(result);
		}
		return results;
	}
}
