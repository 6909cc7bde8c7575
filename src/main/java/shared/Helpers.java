package shared;

import sources.TrackingSource;

import tracking.BackEventKt;

/** Screen analytics helpers. */
public final class Helpers {
    private Helpers() {
    }

    /** Sends the screen's back event ("<SOURCE>_CLICK_BACK") when run. */
    public static Runnable of(Object source) {
        return () -> BackEventKt.backEvent((TrackingSource) source).send();
    }
}
