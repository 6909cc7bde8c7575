package tracking

import sources.TrackingSource

/** The event sent when the user leaves the screen with back, such as "TEMPLATE_EDITOR_CLICK_BACK". */
fun TrackingSource.backEvent(): TrackingEvent = TrackingEvent("${trackingSource}_CLICK_BACK")
