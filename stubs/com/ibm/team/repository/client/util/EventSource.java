// Stand-in for the team repository client's base class of client libraries (no registry serves that API).
package com.ibm.team.repository.client.util;

public class EventSource {
}
