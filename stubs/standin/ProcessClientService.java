// Stand-in for the team repository client's process client service: runs an operation under its name.
package standin;

import com.ibm.team.process.client.IProcessClientService;
import com.ibm.team.process.common.advice.IOperationReport;
import com.ibm.team.process.common.advice.ProcessRunnable;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public class ProcessClientService implements IProcessClientService {

	public IOperationReport execute(ProcessRunnable runnable, String operationName, IProgressMonitor monitor) throws TeamRepositoryException {
		monitor.beginTask(operationName, IProgressMonitor.UNKNOWN);
		try {
			return runnable.run(monitor);
		} finally {
			monitor.done();
		}
	}
}
