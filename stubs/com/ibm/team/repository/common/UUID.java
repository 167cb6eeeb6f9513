// Stand-in for the team repository API's item id (no registry serves that API).
package com.ibm.team.repository.common;

public final class UUID {

	private final String uuidValue;

	private UUID(String uuidValue) {
		this.uuidValue = uuidValue;
	}

	/**
	 * Makes a new, random id.
	 */
	public static UUID generate() {
		return new UUID(java.util.UUID.randomUUID().toString());
	}

	/**
	 * Reads an id back from the value that getUuidValue gave.
	 */
	public static UUID valueOf(String uuidValue) {
		return new UUID(uuidValue);
	}

	public String getUuidValue() {
		return uuidValue;
	}

	public String toString() {
		return uuidValue;
	}
}
