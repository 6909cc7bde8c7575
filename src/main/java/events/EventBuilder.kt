package events

import sources.TrackingSource
import tracking.TrackingEvent

object EventBuilder {
    /** The event named after the screen itself, such as "HOMEPAGE". */
    @JvmStatic
    fun fromSource(source: TrackingSource): TrackingEvent = TrackingEvent(source.trackingSource)
}
