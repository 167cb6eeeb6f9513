// Stand-in for the process client service of the team repository client (no registry serves that API).
package com.ibm.team.process.client;

import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProcessRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IProcessClientService {

	/**
	 * Runs the operation under the given name and answers its report.
	 */
	IOperationReport execute(ProcessRunnable runnable, String operationName, IProgressMonitor monitor) throws TeamRepositoryException;
}
