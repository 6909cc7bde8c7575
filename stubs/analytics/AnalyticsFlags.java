// Stands for play-services-measurement feature flags (residue).
package analytics;

public final class AnalyticsFlags {
	public static final Object SESSION_RESET_ENABLED = new Object();
	public static final Object INTERACTION_BIT_ENABLED = new Object();
	public static final Object REFERRER_EVENT_ENABLED = new Object();
}
