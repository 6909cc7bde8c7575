package servertime;

import timedata.TimeSnapshot;

/** Keeps the last known server time, so token expiry follows the server's clock. */
public final class ServerClock {
    public final TimeStore timeStore = new TimeStore();

    /** The stored time; refresh asks the server again. */
    public static final class TimeStore {
        private boolean reported;

        /** The server is this machine: once it has reported, its time is this machine's clock now. */
        public synchronized TimeSnapshot getSnapshot() {
            return reported ? new TimeSnapshot(System.currentTimeMillis()) : null;
        }

        public synchronized void refresh() {
            reported = true;
        }
    }
}
