// Stands in for Facebook's FlushReason, library residue.
package com.facebook.appevents;

public enum o_2 {
    EXPLICIT
}
