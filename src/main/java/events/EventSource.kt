package events

import sources.TrackingSource

/** Screens that send analytics events, by their tracking name. */
enum class EventSource(private val sourceName: String) : TrackingSource {
    EDITOR("TEMPLATE_EDITOR");

    override fun getTrackingSource(): String = sourceName
}
