// Stand-in for the team repository client's repository type (no registry serves that API).
package com.ibm.team.repository.client;

public interface ITeamRepository {

	/**
	 * Answers the client library registered for the given interface.
	 */
	Object getClientLibrary(Class<?> clientLibraryInterface);
}
