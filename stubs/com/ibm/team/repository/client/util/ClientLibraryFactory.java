// Stand-in for the team repository client's factory of client libraries (no registry serves that API).
package com.ibm.team.repository.client.util;

public abstract class ClientLibraryFactory {

	/**
	 * Makes the client library that works through the given context.
	 */
	public abstract Object createClientLibrary(IClientLibraryContext context);
}
