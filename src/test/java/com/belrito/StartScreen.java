/*
 * Opens the linen shirt screen on the unedited sample store, waits for its asynchronous sections
 * and prints the name, vendor, prices, rating, size chart title and number of recommended
 * products, asserting nothing.
 */
package com.belrito;

import android.view.View;

import com.belrito.theme4.R;
import com.belrito.theme4.activity.Theme4ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the screen on the sample store and prints what it shows: mvn -q test -Dtest=StartScreen */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {
    @Test
    public void start() throws Exception {
        SampleStore.load();
        Theme4ProductDetailActivity screen = SampleStore.open(SampleStore.SHIRT);
        View ratingRow = screen.findViewById(R.id.ratingBarLinearLayoutRB);
        // Waits up to 2 s for both the reviews and the recommendations; if either never shows, the
        // printout holds whatever had loaded by then.
        SampleStore.await(() -> ratingRow.isShown() && screen.relatedProductsRecycler.isShown());
        System.out.println(screen.productNameText.getText() + " by " + screen.vendorText.getText()
                + "\nprice " + screen.salePriceText.getText() + ", was " + screen.priceText.getText()
                + "\nrating " + screen.reviewStats.getRating() + " " + ProductDetailActivityTest.text(screen, R.id.comment_number)
                + "\nsize chart " + ProductDetailActivityTest.text(screen, R.id.sizeChartTv)
                + "\nrecommended " + screen.recommendedAdapter.getItemCount() + " products");
    }
}
