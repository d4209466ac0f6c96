/*
 * Pins down the rules behind the screen by editing the sample store before opening it. The cases
 * cover which size chart is picked from the JSON in the first integration's first param, and when
 * customize and add-to-cart show. They also cover how a product without a compare-at price, images
 * or options looks, and that failed review or recommendation calls hide their rows. Each case
 * reloads the store through SampleStore.load with its own edit, so cases within one test do not
 * affect each other.
 */
package com.belrito;

import static com.belrito.ProductDetailActivityTest.variantRow;
import static com.belrito.SampleStore.OXFORD;
import static com.belrito.SampleStore.SHIRT;
import static com.belrito.SampleStore.TOTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belrito.base.service.ShopifyService;
import com.belrito.theme4.R;
import com.belrito.theme4.activity.Theme4ProductDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.Consumer;

/** The rules that the screen's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailRulesTest {

    @Before
    public void loadStore() throws Exception {
        SampleStore.load();
    }

    static JsonObject shirt(JsonObject store) {
        // The shirt is the first entry of products in the sample store.
        return store.getAsJsonArray("products").get(0).getAsJsonObject();
    }

    /** the title of the size chart shown for the linen shirt (type Shirts, tags summer and linen, vendor Acme) */
    static String sizeChart(String charts) throws Exception {
        // Overwrites the value of the first param of the first integration with the charts JSON,
        // then opens the shirt; null means the size chart row stayed hidden.
        SampleStore.load(store -> store.getAsJsonArray("integrations").get(0).getAsJsonObject()
                .getAsJsonArray("params").get(0).getAsJsonObject().addProperty("value", charts));
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        return screen.findViewById(R.id.sizeChartLy).getVisibility() == View.VISIBLE
                ? ((TextView) screen.findViewById(R.id.sizeChartTv)).getText().toString() : null;
    }

    @Test
    public void sizeChartNeedsEveryFilterUnderAllAndOneOtherwise() throws Exception {
        // The tag filter matches summer despite the case, while the vendor filter fails because
        // acme equals Acme when case is ignored.
        String filters = "[{'column': 'product_tag', 'value': 'Summer'},"
                + " {'column': 'vendor', 'relation': 'not_equal', 'value': 'acme'}]";
        // Under ALL the failing vendor filter hides the chart; under ANY the tag filter alone is
        // enough.
        assertNull(sizeChart("[{'title': 'A', 'matchType': 'ALL', 'filters': " + filters + "}]"));
        assertEquals("A", sizeChart("[{'title': 'A', 'matchType': 'ANY', 'filters': " + filters + "}]"));
        // not_equal LINEN fails because the shirt carries the tag linen, and it is the only
        // filter, so nothing shows.
        assertNull(sizeChart("[{'title': 'A', 'matchType': 'ANY', 'filters': "
                + "[{'column': 'product_tag', 'relation': 'not_equal', 'value': 'LINEN'}]}]"));
    }

    @Test
    public void sizeChartIgnoresUnknownColumnsAndTakesTheFirstMatch() throws Exception {
        String unknown = "'filters': [{'column': 'color', 'value': 'red'}]";
        // An unknown column is skipped: ALL with no known filter left still matches, while ANY
        // with no matching filter does not.
        assertEquals("A", sizeChart("[{'title': 'A', 'matchType': 'ALL', " + unknown + "}]"));
        assertNull(sizeChart("[{'title': 'A', 'matchType': 'ANY', " + unknown + "}]"));
        // Bags fails on product type Shirts; Second has no filters, so it matches and is taken
        // ahead of Third.
        assertEquals("Second", sizeChart("[{'title': 'Bags', 'matchType': 'ALL', 'filters': "
                + "[{'column': 'product_type', 'value': 'bags'}]}, {'title': 'Second'}, {'title': 'Third'}]"));
    }

    @Test
    public void sizeChartIsHiddenForBadJsonAndForAProductWithoutOptions() throws Exception {
        assertNull(sizeChart("not a list"));
        // Reloads the unedited store, since the previous call left bad JSON in place.
        SampleStore.load();
        // OXFORD has no options, so no chart shows even with valid charts.
        assertEquals(View.GONE, SampleStore.open(OXFORD).findViewById(R.id.sizeChartLy).getVisibility());
    }

    /** the screen of a customizable linen shirt, on the store as edited */
    static Theme4ProductDetailActivity customizable(Consumer<JsonObject> edit) throws Exception {
        SampleStore.load(store -> {
            // Both product-side conditions: the customizable flag and a description holding the
            // zakeke-product-tag element.
            shirt(store).addProperty("customizable", true);
            shirt(store).addProperty("descriptionHtml", "<div class=\"zakeke-product-tag\"></div>");
            edit.accept(store);
        });
        return SampleStore.open(SHIRT);
    }

    /** which of customize and add-to-cart show */
    static String customize(Consumer<JsonObject> edit) throws Exception {
        Theme4ProductDetailActivity screen = customizable(edit);
        // "customize" or "-", followed by " cart" when add-to-cart shows, for example "customize
        // cart".
        return (screen.customizeLayout.isShown() ? "customize" : "-") + (screen.addToCartLayout.isShown() ? " cart" : "");
    }

    @Test
    public void customizeNeedsEveryZakekeCondition() throws Exception {
        assertEquals("customize", customize(store -> { }));
        // The third integration has to be active.
        assertEquals("- cart", customize(store -> store.getAsJsonArray("integrations").get(2).getAsJsonObject()
                .addProperty("active", false)));
        assertEquals("- cart", customize(store -> shirt(store).addProperty("descriptionHtml", "plain")));
        // Neither a plain description nor one that names both tags as plain text enables
        // customize.
        assertEquals("- cart", customize(store -> shirt(store).addProperty("descriptionHtml",
                "zakeke-product-tag zakeke-design-tag")));
        assertEquals("- cart", customize(store -> shirt(store).addProperty("customizable", false)));
        // The value "TRUE" in the second param of the third integration keeps add-to-cart visible
        // beside customize.
        assertEquals("customize cart", customize(store -> store.getAsJsonArray("integrations").get(2)
                .getAsJsonObject().getAsJsonArray("params").get(1).getAsJsonObject().addProperty("value", "TRUE")));
    }

    @Test
    public void customizeFollowsTheChosenVariant() throws Exception {
        // Only the second variant is customizable.
        Theme4ProductDetailActivity screen = customizable(store -> shirt(store).getAsJsonArray("variants").get(1)
                .getAsJsonObject().addProperty("customizable", true));
        // Choosing row 0 hides customize, and clicking it again clears the choice so the product's
        // flag shows it. Choosing row 0 and then row 1 shows it for the customizable variant.
        variantRow(screen, 0).performClick();
        assertEquals(View.GONE, screen.customizeLayout.getVisibility());
        variantRow(screen, 0).performClick();
        assertEquals(View.VISIBLE, screen.customizeLayout.getVisibility());
        variantRow(screen, 0).performClick();
        variantRow(screen, 1).performClick();
        assertEquals(View.VISIBLE, screen.customizeLayout.getVisibility());
    }

    @Test
    public void productWithoutCompareAtPriceImagesOrOptions() {
        Theme4ProductDetailActivity screen = SampleStore.open(OXFORD);
        assertEquals(View.GONE, screen.priceText.getVisibility());
        assertEquals("$55.00", screen.salePriceText.getText().toString());
        // Without a compare-at price, the sale price is start-aligned and drawn in color_69.
        assertEquals(Gravity.START, screen.salePriceText.getGravity() & Gravity.START);
        assertEquals(screen.getResources().getColor(R.color.color_69), screen.salePriceText.getCurrentTextColor());
        assertEquals(View.GONE, screen.pageIndicator.getVisibility());
        assertEquals(View.GONE, screen.variantLayout.getVisibility());
        // With a single variant add-to-cart is not dimmed and adds v102 without any choice.
        assertEquals(1f, screen.addToCartText.getAlpha(), 0);
        screen.addToCartText.performClick();
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getCartQuantities().get("v102"));
    }

    @Test
    public void failedReviewCallLeavesTheRowHidden() throws Exception {
        Theme4ProductDetailActivity screen = SampleStore.open(OXFORD);
        View ratingRow = screen.findViewById(R.id.ratingBarLinearLayoutRB);
        // await gives up after 2 s without failing, so here it only gives the call time to end
        // before the row is checked as hidden.
        SampleStore.await(ratingRow::isShown);
        assertEquals(View.GONE, ratingRow.getVisibility());
    }

    @Test
    public void emptyOrFailedRecommendationsHideTheSection() throws Exception {
        View recommended = SampleStore.open(TOTE).findViewById(R.id.recommendedLy);
        SampleStore.await(() -> !recommended.isShown());
        assertEquals(View.GONE, recommended.getVisibility());
        // Starts true, so the assertion shows that the callback really ran and reported false.
        boolean[] answer = {true};
        ShopifyService.handleProductsResponse((success, responses) -> answer[0] = success,
                new b.v.a.c_2(null, new IOException("no server")));
        assertFalse(answer[0]);
    }
}
