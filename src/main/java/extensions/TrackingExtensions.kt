package extensions

import sources.TrackingSource
import tracking.TrackingEvent

/** The event sent when the screen opens, such as "TEMPLATE_EDITOR_LAUNCH". */
fun TrackingSource.openEvent(): TrackingEvent = TrackingEvent("${trackingSource}_LAUNCH")
