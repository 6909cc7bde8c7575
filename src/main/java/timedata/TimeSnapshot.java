package timedata;

/** A server time, in milliseconds since the epoch. */
public final class TimeSnapshot {
    public final long timestamp;

    public TimeSnapshot(long timestamp) {
        this.timestamp = timestamp;
    }
}
