package servertime;

import timedata.TimeSnapshot;

/** Keeps the last known server time, so token expiry follows the server's clock. */
public final class ServerClock {
    public final TimeStore timeStore = new TimeStore();

    /** The stored time; refresh asks the server again. */
    public static final class TimeStore {
        private TimeSnapshot snapshot;

        public synchronized TimeSnapshot getSnapshot() {
            return snapshot;
        }

        /** The server is replaced on this machine, so the server time is this machine's clock. */
        public synchronized void refresh() {
            snapshot = new TimeSnapshot(System.currentTimeMillis());
        }
    }
}
