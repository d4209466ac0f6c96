/*
 * A mutable hit that callers fill and pass on; the enums supply its action and category strings by
 * name.
 */
package com.belrito.base.model;

/**
 * One analytics hit: action, category, label and value.
 */
public class AnalyticsEvent {
    public enum Action {
        FAVOURITE, UNFAVOURITE, SHARE, VIEW
    }

    public enum Category {
        PRODUCT
    }

    public String action;
    public String category;
    public String label;
    public Long value;

    public void setProductViewed(String productName) {
        action = Action.VIEW.toString();
        category = Category.PRODUCT.toString();
        label = productName;
        // A view carries no numeric value.
        value = null;
    }
}
