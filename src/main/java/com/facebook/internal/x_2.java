package com.facebook.internal;

import android.view.View;
import android.view.ViewParent;

/** View helpers of the app, kept under this name. */
public final class x_2 {
    private x_2() {
    }

    /** The view's parent when it is a View, else null. */
    public static View C(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }

    /** The screen's default event: "<SOURCE>_LAUNCH", such as "HOMEPAGE_LAUNCH". */
    public static tracking.TrackingEvent i(sources.TrackingSource source) {
        return new tracking.TrackingEvent(source.getTrackingSource() + "_LAUNCH", new android.os.Bundle());
    }

    /** A status event: "<SOURCE>_STATUS" with the status as parameter "status". */
    public static tracking.TrackingEvent j(sources.TrackingSource source, String status) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("status", status);
        return new tracking.TrackingEvent(source.getTrackingSource() + "_STATUS", params);
    }

    /** The event of a screen with nothing to show: "<SOURCE>_EMPTY". */
    public static tracking.TrackingEvent k(sources.TrackingSource source) {
        return new tracking.TrackingEvent(source.getTrackingSource() + "_EMPTY", new android.os.Bundle());
    }

    /** A template chosen on the screen: "<SOURCE>_CLICK_TEMPLATE" with parameter "template_id". */
    public static tracking.TrackingEvent l(sources.TrackingSource source, String templateId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("template_id", templateId);
        return new tracking.TrackingEvent(source.getTrackingSource() + "_CLICK_TEMPLATE", params);
    }

    /** A step of a flow started on the screen: "<SOURCE>_FLOW" with parameter "flow". */
    public static tracking.TrackingEvent h(sources.TrackingSource source, String flowTag) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("flow", flowTag);
        return new tracking.TrackingEvent(source.getTrackingSource() + "_FLOW", params);
    }
}
