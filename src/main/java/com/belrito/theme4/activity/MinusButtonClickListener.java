/*
 * Lowers the amount shown on the product screen by parsing its text and writing it back. With 3
 * shown it becomes 2; with 1 it stays 1.
 */
package com.belrito.theme4.activity;

import android.view.View;

/** One less on the amount, never below 1. */
public class MinusButtonClickListener implements View.OnClickListener {
    private final Theme4ProductDetailActivity activity;

    public MinusButtonClickListener(Theme4ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int amount = Integer.parseInt(activity.amountText.getText().toString());
        activity.amountText.setText(String.valueOf(Math.max(1, amount - 1)));
    }
}
