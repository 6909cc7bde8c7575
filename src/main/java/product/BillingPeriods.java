package product;

/** Billing periods of the premium plans as text. */
public final class BillingPeriods {
    private BillingPeriods() {
    }

    /** A billing period such as "P1W" or "P3M" as text: "1 week", "3 months". */
    public static String text(String isoPeriod, android.content.res.Resources resources) {
        return cyclesText(resources, isoPeriod, 1);
    }

    /** The billing period repeated for the given number of cycles: "P1M" and 3 give "3 months". */
    public static String cyclesText(android.content.res.Resources resources, String isoPeriod, int cycles) {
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
