package sources;

/** Names the screen that analytics events come from. */
public interface TrackingSource {
    String getTrackingSource();
}
