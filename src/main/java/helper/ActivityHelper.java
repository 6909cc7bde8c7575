package helper;

import com.facebook.internal.x_2;

import events.EventBuilder;
import sources.TrackingSource;
import tracking.TrackingEvent;

/** Builds the analytics events of one screen, each named after its tracking source. */
public interface ActivityHelper extends TrackingSource {
    default TrackingEvent defaultEvent() {
        return x_2.i(this);
    }

    default TrackingEvent sourceEvent() {
        return EventBuilder.fromSource(this);
    }

    default TrackingEvent statusEvent(String status) {
        return x_2.j(this, status);
    }

    default TrackingEvent emptyEvent() {
        return x_2.k(this);
    }

    default TrackingEvent templateEvent(String templateId) {
        return x_2.l(this, templateId);
    }

    default TrackingEvent flowEvent(String flowTag) {
        return x_2.h(this, flowTag);
    }
}
