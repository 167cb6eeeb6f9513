// Stand-in for the team repository client: the repository and the client library context it hands
// each library's factory. Server services are registered by their interface.
package standin;

import com.ibm.team.process.client.IProcessClientService;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.util.ClientLibraryFactory;
import com.ibm.team.repository.client.util.IClientLibraryContext;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public class TeamRepository implements ITeamRepository, IClientLibraryContext {

	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
	private final Map<Class<?>, Object> clientLibraries = new HashMap<Class<?>, Object>();

	public TeamRepository() {
		clientLibraries.put(IProcessClientService.class, new ProcessClientService());
	}

	public void registerService(Class<?> serviceInterface, Object service) {
		services.put(serviceInterface, service);
	}

	public void registerClientLibrary(Class<?> clientLibraryInterface, ClientLibraryFactory factory) {
		clientLibraries.put(clientLibraryInterface, factory.createClientLibrary(this));
	}

	public Object getClientLibrary(Class<?> clientLibraryInterface) {
		return clientLibraries.get(clientLibraryInterface);
	}

	public ITeamRepository teamRepository() {
		return this;
	}

	public Object getServiceInterface(Class<?> serviceInterface) {
		return services.get(serviceInterface);
	}

	public Object callCancelableService(IServiceRunnable runnable, IProgressMonitor monitor) throws TeamRepositoryException {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		return runnable.run(monitor);
	}
}
