// Stand-in for Firebase's analytics connector registrar (library residue): no connector here.
package com.google.firebase.analytics.connector.internal;

import androidx.appcompat.widget.e4_2;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(e4_2 container) {
        return null;
    }
}
