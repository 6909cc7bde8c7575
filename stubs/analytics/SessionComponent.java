// Stands for a play-services-measurement component (residue).
package analytics;

public class SessionComponent {
	public final ServiceHost host;

	public SessionComponent(ServiceHost host) {
		this.host = host;
	}

	public void checkOnWorkerThread() {
	}

	public void checkInitialized() {
	}
}
