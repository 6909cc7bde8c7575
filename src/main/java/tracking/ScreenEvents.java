package tracking;

/** The analytics events of a screen, each named after its tracking source. */
public final class ScreenEvents {
    private ScreenEvents() {
    }

    /** The screen's default event: "<SOURCE>_LAUNCH", such as "HOMEPAGE_LAUNCH". */
    public static tracking.TrackingEvent launchEvent(sources.TrackingSource source) {
        return new tracking.TrackingEvent(source.getTrackingSource() + "_LAUNCH", new android.os.Bundle());
    }

    /** A status event: "<SOURCE>_STATUS" with the status as parameter "status". */
    public static tracking.TrackingEvent statusEvent(sources.TrackingSource source, String status) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("status", status);
        return new tracking.TrackingEvent(source.getTrackingSource() + "_STATUS", params);
    }

    /** The event of a screen with nothing to show: "<SOURCE>_EMPTY". */
    public static tracking.TrackingEvent emptyEvent(sources.TrackingSource source) {
        return new tracking.TrackingEvent(source.getTrackingSource() + "_EMPTY", new android.os.Bundle());
    }

    /** A template chosen on the screen: "<SOURCE>_CLICK_TEMPLATE" with parameter "template_id". */
    public static tracking.TrackingEvent templateEvent(sources.TrackingSource source, String templateId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("template_id", templateId);
        return new tracking.TrackingEvent(source.getTrackingSource() + "_CLICK_TEMPLATE", params);
    }

    /** A step of a flow started on the screen: "<SOURCE>_FLOW" with parameter "flow". */
    public static tracking.TrackingEvent flowEvent(sources.TrackingSource source, String flowTag) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("flow", flowTag);
        return new tracking.TrackingEvent(source.getTrackingSource() + "_FLOW", params);
    }
}
