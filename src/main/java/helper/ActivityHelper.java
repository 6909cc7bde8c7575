/*
 * A screen implements this with its own tracking name. Each default method passes the screen
 * itself, as the source, to a shared event builder, so every screen gets its events without
 * overriding anything.
 */
package helper;

import tracking.ScreenEvents;

import events.EventBuilder;
import sources.TrackingSource;
import tracking.TrackingEvent;

/** Builds the analytics events of one screen, each named after its tracking source. */
public interface ActivityHelper extends TrackingSource {
    default TrackingEvent defaultEvent() {
        return ScreenEvents.launchEvent(this);
    }

    /**
     * Named by the tracking source alone with no suffix, through EventBuilder.
     */
    default TrackingEvent sourceEvent() {
        return EventBuilder.fromSource(this);
    }

    default TrackingEvent statusEvent(String status) {
        return ScreenEvents.statusEvent(this, status);
    }

    default TrackingEvent emptyEvent() {
        return ScreenEvents.emptyEvent(this);
    }

    default TrackingEvent templateEvent(String templateId) {
        return ScreenEvents.templateEvent(this, templateId);
    }

    default TrackingEvent flowEvent(String flowTag) {
        return ScreenEvents.flowEvent(this, flowTag);
    }
}
