// Stand-in for a Google Mobile Ads overlay listener (library residue; no ad is shown).
package com.google.android.gms.ads.internal.overlay;

public class zzo {
    /** Overlay closed: nothing to do, as no overlay is ever shown. */
    public void zzb() {
    }

    /** Overlay paused: nothing to do, as no overlay is ever shown. */
    public void zzbs() {
    }
}
