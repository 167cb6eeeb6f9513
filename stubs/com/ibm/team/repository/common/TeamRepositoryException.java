// Stand-in for the team repository API's checked exception (no registry serves that API).
package com.ibm.team.repository.common;

public class TeamRepositoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public TeamRepositoryException(Throwable cause) {
		super(cause);
	}
}
