// Stands for play-services-measurement session prefs (residue).
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsPrefs {
	public final AtomicBoolean pendingSessionStart = new AtomicBoolean();
	public final AtomicLong lastEventTime = new AtomicLong();
	public final AtomicLong sessionId = new AtomicLong();
	public final AtomicReference<String> referrer = new AtomicReference<>();

	// A session times out after 30 minutes without events.
	public boolean hasSessionTimedOut(long now) {
		return now - lastEventTime.get() > 1800000L;
	}
}
