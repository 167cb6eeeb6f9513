// Stand-in for the RDF query API's row of a select result (no registry serves that API).
package com.ibm.team.enterprise.rdf.query.common.select.result;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectResult {

	private final Map<String, String> values = new LinkedHashMap<String, String>();

	/**
	 * @return the value bound to the variable in this row, or null when it is unbound
	 */
	public String getValue(String variable) {
		return values.get(variable);
	}

	void setValue(String variable, String value) {
		values.put(variable, value);
	}

	public String toString() {
		return values.toString();
	}
}
