// Stand-in for the process API's operation run by the process client service (no registry serves that API).
package com.ibm.team.process.common.advice;

import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public abstract class ProcessRunnable {

	public abstract IOperationReport run(IProgressMonitor monitor) throws TeamRepositoryException;
}
