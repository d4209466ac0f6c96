/*
 * Flags that switch parts of the product screen on or off. When none is stored, RealmHelper
 * returns a new instance, so every flag then reads false.
 */
package com.belrito.base.model;

/**
 * The store's settings for this screen.
 */
public class StoreConfig {
    private boolean recommendedProductsEnabled;
    private boolean onlineStoreUrlShareEnabled;
    private boolean feedbackEnabled;
    private boolean vendorVisible;

    public boolean isRecommendedProductsEnabled() {
        return recommendedProductsEnabled;
    }

    public boolean isOnlineStoreUrlShareEnabled() {
        return onlineStoreUrlShareEnabled;
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public boolean isVendorVisible() {
        return vendorVisible;
    }
}
