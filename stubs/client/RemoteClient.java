// Stands for GMS BaseGmsClient (residue); no service is ever bound.
package client;

import java.util.Collections;
import java.util.Set;

public class RemoteClient {
	public ConnectionFailedListener failedListener;
	protected Object service;

	public void getRemoteService(Object accountAccessor, Set scopes) {
	}

	public Set getScopes() {
		return Collections.emptySet();
	}

	public Object getService() {
		return service;
	}
}
