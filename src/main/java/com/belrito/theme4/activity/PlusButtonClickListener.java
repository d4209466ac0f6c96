/*
 * Raises the amount shown on the product screen by parsing its text and writing back one more, so
 * 3 becomes 4; the text must be an integer.
 */
package com.belrito.theme4.activity;

import android.view.View;

/** One more on the amount. */
public class PlusButtonClickListener implements View.OnClickListener {
    private final Theme4ProductDetailActivity activity;

    public PlusButtonClickListener(Theme4ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int amount = Integer.parseInt(activity.amountText.getText().toString());
        activity.amountText.setText(String.valueOf(amount + 1));
    }
}
