// Stand-in for the team repository client's context of a client library (no registry serves that API).
package com.ibm.team.repository.client.util;

import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.common.TeamRepositoryException;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IClientLibraryContext {

	interface IServiceRunnable {
		Object run(IProgressMonitor monitor) throws TeamRepositoryException;
	}

	ITeamRepository teamRepository();

	Object getServiceInterface(Class<?> serviceInterface);

	Object callCancelableService(IServiceRunnable runnable, IProgressMonitor monitor) throws TeamRepositoryException;
}
