// Stands for the play-services-measurement service (residue): never active, flags off.
package analytics;

import java.util.Objects;

public class AnalyticsService implements ServiceHost {
	public AnalyticsPrefs prefs = new AnalyticsPrefs();
	public final Object clock = new Object();
	public AnalyticsLog log = new AnalyticsLog();
	public EventLogger events = new EventLogger();
	public final Config config = new Config();
	private final Storage storage = new Storage();

	public boolean isActive() {
		return false;
	}

	public Storage getStorage() {
		return storage;
	}

	public static void checkPrefs(AnalyticsPrefs prefs) {
		Objects.requireNonNull(prefs, "Component not created");
	}

	public static void checkLog(AnalyticsLog log) {
		Objects.requireNonNull(log, "Component not created");
	}

	public static void checkEvents(EventLogger events) {
		Objects.requireNonNull(events, "Component not created");
	}

	public static class Config {
		public boolean isFlagEnabled(String appId, Object flag) {
			return false;
		}
	}

	public static class Storage {
		public void onSessionReset() {
		}
	}
}
