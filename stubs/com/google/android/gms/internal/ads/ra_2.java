// Stand-in for Google Mobile Ads internals (library residue): Tink's key parser.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface ra_2 {
    ou c(ka1 serialization) throws GeneralSecurityException;
}
