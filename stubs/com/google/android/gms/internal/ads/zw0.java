// Stand-in for a Google Mobile Ads signal transformer interface (library residue).
package com.google.android.gms.internal.ads;

import org.json.JSONException;

public interface zw0 {
    Object zza_2(Object value) throws JSONException;
}
