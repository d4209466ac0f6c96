/*
 * Starts ReviewsActivity with the screen's productId read when the tap happens, so a later change
 * to the screen's product is picked up.
 */
package com.belrito.theme4.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.ReviewsActivity;

/** Opens the reviews of the screen's product. */
public class ReviewsClickListener implements View.OnClickListener {
    private final Theme4ProductDetailActivity activity;

    public ReviewsClickListener(Theme4ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ReviewsActivity.class).putExtra("productId", activity.productId));
    }
}
