package com.bumptech.glide;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose runtime helpers the callers reach by short name. */
public final class f_2 {
    private f_2() {
    }

    /** A composable lambda instance (note: block before tracked). */
    public static ComposableLambda m(int key, Object block, boolean tracked) {
        return ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    /** A billing period such as "P1W" or "P3M" as text: "1 week", "3 months". */
    public static String o(String isoPeriod, android.content.res.Resources resources) {
        return n(resources, isoPeriod, 1);
    }

    /** The billing period repeated for the given number of cycles: "P1M" and 3 give "3 months". */
    public static String n(android.content.res.Resources resources, String isoPeriod, int cycles) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("P(\\d+)([DWMY])").matcher(isoPeriod == null ? "" : isoPeriod);
        if (!matcher.find()) {
            return isoPeriod == null ? "" : isoPeriod;
        }
        int count = Integer.parseInt(matcher.group(1)) * cycles;
        int plural;
        switch (matcher.group(2)) {
            case "D":
                plural = ixvelio.app.valvotec.R.plurals.billing_period_day;
                break;
            case "W":
                plural = ixvelio.app.valvotec.R.plurals.billing_period_week;
                break;
            case "M":
                plural = ixvelio.app.valvotec.R.plurals.billing_period_month;
                break;
            default:
                plural = ixvelio.app.valvotec.R.plurals.billing_period_year;
                break;
        }
        return resources.getQuantityString(plural, count, count);
    }
}
