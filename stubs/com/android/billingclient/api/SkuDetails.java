// Stand-in for Google Play Billing's SkuDetails (the older product API).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    /**
     * Every SKU gets the same $1.99 USD price, with no trial or introductory offer, whatever the
     * store holds.
     */
    public String getPrice() {
        return "$1.99";
    }

    public long getPriceAmountMicros() {
        return 1_990_000L;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }

    public String getSubscriptionPeriod() {
        String id = sku.toLowerCase();
        return id.contains("year") ? "P1Y" : id.contains("week") ? "P1W" : "P1M";
    }

    public String getFreeTrialPeriod() {
        return "";
    }

    public String getIntroductoryPrice() {
        return "";
    }

    public long getIntroductoryPriceAmountMicros() {
        return 0L;
    }

    public String getIntroductoryPricePeriod() {
        return "";
    }

    public int getIntroductoryPriceCycles() {
        return 0;
    }

    public String getTitle() {
        return sku;
    }
}
