// Stand-in for the process API's server answer holding client objects (no registry serves that API).
package com.ibm.team.process.common.advice;

public interface IObjectsResponse {

	Object[] getClientObjects();

	IOperationReport getOperationReport();
}
