// Stands in for Facebook's LoggingBehavior, library residue.
package com.facebook;

public enum y_2 {
    APP_EVENTS
}
