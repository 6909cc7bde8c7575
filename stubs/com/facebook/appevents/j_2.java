// Stands in for Facebook's AppEventsLogger.FlushBehavior, library residue.
package com.facebook.appevents;

public enum j_2 {
    AUTO,
    EXPLICIT_ONLY
}
