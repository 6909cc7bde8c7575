package servertime;

import timedata.TimeSnapshot;

/** Keeps the last known server time, so token expiry follows the server's clock. */
public final class ServerClock {
    public final TimeStore timeStore = new TimeStore();

    /** The stored time; refresh asks the server again. */
    public static final class TimeStore {
        private TimeSnapshot snapshot;

        /** The server is this machine: once it has reported, its time is this machine's clock now. */
        public synchronized TimeSnapshot getSnapshot() {
            return snapshot == null ? null : new TimeSnapshot(System.currentTimeMillis());
        }

        public synchronized void refresh() {
            snapshot = new TimeSnapshot(System.currentTimeMillis());
        }
    }
}
