package com.belrito;

import android.view.View;
import android.widget.TextView;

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
        SampleStore.await(() -> ratingRow.isShown() && screen.relatedProductsRecycler.isShown());
        System.out.println("name:        " + screen.productNameText.getText());
        System.out.println("vendor:      " + (screen.vendorText.isShown() ? screen.vendorText.getText() : "(hidden)"));
        System.out.println("price:       " + screen.salePriceText.getText() + ", was " + screen.priceText.getText());
        System.out.println("rating:      " + (ratingRow.isShown() ? screen.reviewStats.getRating() + " stars "
                + ((TextView) screen.findViewById(R.id.comment_number)).getText() : "(hidden)"));
        View sizeChart = screen.findViewById(R.id.sizeChartLy);
        System.out.println("size chart:  " + (sizeChart.isShown()
                ? ((TextView) screen.findViewById(R.id.sizeChartTv)).getText() : "(hidden)"));
        System.out.println("recommended: " + screen.recommendedAdapter.getItemCount() + " products");
    }
}
