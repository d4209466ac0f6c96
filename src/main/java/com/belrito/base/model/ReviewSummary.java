/*
 * An immutable pair of a review count and a rating, both fixed when it is constructed.
 */
package com.belrito.base.model;

public class ReviewSummary {
    private final int reviewCount;
    private final float rating;

    public ReviewSummary(int reviewCount, float rating) {
        this.reviewCount = reviewCount;
        this.rating = rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public float getRating() {
        return rating;
    }
}
