// Stand-in for Google Play Billing's ProductDetails: one base plan per product id asked about.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // The period follows the id's wording (yearly, weekly); anything else is monthly.
        String id = productId.toLowerCase();
        String period = id.contains("year") ? "P1Y" : id.contains("week") ? "P1W" : "P1M";
        // Every product gets the same price of 1,990,000 micros, shown as $1.99 in USD, as one
        // infinitely recurring phase, instead of the price set in the store.
        PricingPhase phase = new PricingPhase(1_990_000L, "$1.99", "USD", period, 0, 1);
        this.offers = Collections.singletonList(new SubscriptionOfferDetails(productId, null, "offer_" + productId,
                new PricingPhases(Collections.singletonList(phase))));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Name and title are both the product id here, whereas Play Billing returns the names set for
     * the product in the store.
     */
    public String getName() {
        return productId;
    }

    public String getTitle() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return ProductType.INAPP.equals(productType) ? null : offers;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        PricingPhase phase = offers.get(0).getPricingPhases().getPricingPhaseList().get(0);
        return ProductType.INAPP.equals(productType) ? new OneTimePurchaseOfferDetails(phase) : null;
    }

    private interface ProductType {
        String INAPP = "inapp";
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String basePlanId, String offerId, String offerToken, PricingPhases pricingPhases) {
            this.basePlanId = basePlanId;
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        /**
         * Always empty here, so code that picks an offer by its tags finds none.
         */
        public List<String> getOfferTags() {
            return Collections.emptyList();
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String formattedPrice;
        private final String priceCurrencyCode;
        private final String billingPeriod;
        private final int billingCycleCount;
        private final int recurrenceMode;

        PricingPhase(long priceAmountMicros, String formattedPrice, String priceCurrencyCode, String billingPeriod,
                     int billingCycleCount, int recurrenceMode) {
            this.priceAmountMicros = priceAmountMicros;
            this.formattedPrice = formattedPrice;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
            this.billingCycleCount = billingCycleCount;
            this.recurrenceMode = recurrenceMode;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public int getBillingCycleCount() {
            return billingCycleCount;
        }

        public int getRecurrenceMode() {
            return recurrenceMode;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase phase;

        OneTimePurchaseOfferDetails(PricingPhase phase) {
            this.phase = phase;
        }

        public long getPriceAmountMicros() {
            return phase.getPriceAmountMicros();
        }

        public String getFormattedPrice() {
            return phase.getFormattedPrice();
        }

        public String getPriceCurrencyCode() {
            return phase.getPriceCurrencyCode();
        }
    }
}
