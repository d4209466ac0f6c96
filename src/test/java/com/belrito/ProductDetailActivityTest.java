/*
 * Drives Theme4ProductDetailActivity under Robolectric against the sample store, which loadStore
 * reloads before every test so store edits do not carry over. Each test opens the screen through
 * SampleStore, acts on its views or posts on the EventBus, then checks the views, the started
 * intents, the Analytics log lines and the last Facebook app event. The static helpers are reused
 * by ProductDetailRulesTest and StartScreen.
 */
package com.belrito;

import static com.belrito.SampleStore.OXFORD;
import static com.belrito.SampleStore.SHIRT;
import static com.belrito.SampleStore.TOTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.activity.ProductImagesActivity;
import com.belrito.base.model.event.CartEvent;
import com.belrito.base.model.sizechart.SizeChart;
import com.belrito.base.realm.RealmHelper;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.theme4.R;
import com.belrito.theme4.activity.Theme4ProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import e.b.a0;

/** One test a job of the screen, opened on the sample store. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Before
    public void loadStore() throws Exception {
        SampleStore.load();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the intent off the shadow's queue, so successive calls return successively started
     * activities, or null once none is left.
     */
    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static View variantRow(Activity screen, int position) {
        RecyclerView variants = screen.findViewById(R.id.variants);
        // The 20 ms idle lets the RecyclerView lay out and rebind after a click; without it
        // findViewHolderForAdapterPosition can return null and the next line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return variants.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> hits() {
        // Messages logged under the Analytics tag, in logging order, such as "event
        // PRODUCT/VIEW/Linen Shirt/null".
        return ShadowLog.getLogsForTag("Analytics").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static Bundle lastFacebookEvent() {
        // Throws when no event has been logged yet, since the index would be -1.
        List<Bundle> events = AnalyticsManager.getInstance().appEventsLogger.events;
        return events.get(events.size() - 1);
    }

    @Test
    public void showsTheStoredProduct() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        assertEquals("Linen Shirt", text(screen, R.id.product_name));
        assertEquals("Acme", text(screen, R.id.vendorTv));
        assertEquals("$39.00", text(screen, R.id.salePrice));
        assertEquals("$49.00", text(screen, R.id.price));
        // The compare-at price is shown struck through.
        assertTrue((screen.priceText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(shadowOf(screen.descriptionWebView).getLastLoadDataWithBaseURL().data.contains("A light linen shirt."));
        // Two images give two pages; OXFORD, which has no images, hides the indicator.
        assertEquals(2, screen.imagePager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.pageIndicator.getVisibility());
        assertFalse(screen.favoriteView.isActivated());
        assertEquals(View.VISIBLE, screen.variantLayout.getVisibility());
        assertEquals("1", text(screen, R.id.amount));
    }

    @Test
    public void finishesWithoutAStoredProduct() {
        // An id that the sample store does not hold makes the screen finish during setup.
        assertTrue(SampleStore.open("Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0Lzk5OQ==").isFinishing());
    }

    @Test
    public void sizeChartRowOpensTheSizeGuide() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        assertEquals("Shirt sizes", text(screen, R.id.sizeChartTv));
        screen.findViewById(R.id.sizeChartLy).performClick();
        Intent sizeGuide = started(screen);
        assertEquals("com.belrito.base.activity.SizeGuideActivity", sizeGuide.getComponent().getClassName());
        // The chosen chart travels to the size guide as a Serializable extra under "sizeChart".
        assertEquals("Shirt sizes", ((SizeChart) sizeGuide.getSerializableExtra("sizeChart")).getTitle());
    }

    @Test
    public void favouriteFlipsTheStoredFlagAndReportsIt() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        screen.favoriteView.performClick();
        // Read back from the database rather than from the view, so this proves the click stored
        // the flag.
        assertTrue(RealmHelper.getProduct(a0.o0(), SHIRT).isFavorite());
        assertTrue(screen.favoriteView.isActivated());
        assertTrue(hits().contains("event PRODUCT/FAVOURITE/Linen Shirt/null"));
        assertEquals("fb_mobile_add_to_wishlist", lastFacebookEvent().getString("_eventName"));
        // The second click undoes the first and reports UNFAVOURITE instead.
        screen.favoriteView.performClick();
        assertFalse(RealmHelper.getProduct(a0.o0(), SHIRT).isFavorite());
        assertFalse(screen.favoriteView.isActivated());
        assertTrue(hits().contains("event PRODUCT/UNFAVOURITE/Linen Shirt/null"));
    }

    @Test
    public void sharesTheLoadedImageWithNameAndStoreUrl() throws Exception {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        screen.findViewById(R.id.share).performClick();
        // The chooser starts only after asynchronous work, so the test polls for it.
        SampleStore.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT.
        Intent share = started(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals("Linen Shirt\nhttps://store.example/products/linen-shirt", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(hits().contains("event PRODUCT/SHARE/Linen Shirt/null"));
    }

    @Test
    public void sharesTextWithTheShareUrlWithoutAnImage() throws Exception {
        // With onlineStoreUrlShareEnabled off, the shared text carries the app address instead of
        // the store address.
        SampleStore.load(store -> store.getAsJsonObject("config").addProperty("onlineStoreUrlShareEnabled", false));
        Theme4ProductDetailActivity screen = SampleStore.open(TOTE);
        screen.findViewById(R.id.share).performClick();
        // Here the chooser is already started when the click returns, so no await is needed.
        Intent chooser = started(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("Canvas Tote\nhttps://app.example/p/103", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackOpensLoginOrMessages() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        View feedback = screen.findViewById(R.id.feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.performClick();
        Intent login = started(screen);
        assertEquals("com.belrito.base.activity.CommonLoginActivity", login.getComponent().getClassName());
        assertEquals(SHIRT, login.getStringExtra("productId"));
        assertEquals("productDetail", login.getStringExtra("type"));
        // Setting loggedIn on the application object is enough for the next click to take the
        // other branch.
        BelritoApplication.instance.loggedIn = true;
        feedback.performClick();
        Intent message = started(screen);
        assertEquals("com.belrito.base.activity.chat.MessageScreenActivity", message.getComponent().getClassName());
        assertEquals(SHIRT, message.getStringExtra("productId"));
        assertEquals("feedback", message.getStringExtra("type"));
    }

    @Test
    public void plusAndMinusChangeTheAmountNeverBelowOne() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        // Two plus clicks from 1 give 3.
        screen.plusButton.performClick();
        screen.plusButton.performClick();
        assertEquals("3", text(screen, R.id.amount));
        // Three minus clicks go 3, 2, 1 and stay at 1, so the amount never drops below one.
        for (int i = 0; i < 3; i++) {
            screen.minusButton.performClick();
        }
        assertEquals("1", text(screen, R.id.amount));
    }

    @Test
    public void choosingAVariantShowsItAndChoosingItAgainClearsIt() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        // The shirt has several variants and none is chosen, so add-to-cart starts dimmed.
        assertEquals(0.5f, screen.addToCartText.getAlpha(), 0);
        variantRow(screen, 1).performClick();
        assertEquals("v101m", screen.selectedVariant.getId());
        assertEquals("$42.00", text(screen, R.id.salePrice));
        assertEquals(1f, screen.addToCartText.getAlpha(), 0);
        // Clicking the same row again clears the choice and restores the product's own price text.
        variantRow(screen, 1).performClick();
        assertNull(screen.selectedVariant);
        assertEquals("$39.00", text(screen, R.id.salePrice));
    }

    @Test
    public void addToCartAddsTheAmountOfTheChosenVariant() throws Exception {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        // Waits for the animation to be loaded, since isAnimating is checked below.
        SampleStore.await(() -> screen.addToCartAnimation.getComposition() != null);
        // Registered only around the clicks, so the count covers just the events this add causes.
        SampleStore.CartUpdates updates = new SampleStore.CartUpdates();
        EventBus.getDefault().register(updates);
        // Row 0 is variant v101s; the plus click raises the amount to 2, which is what lands in
        // the cart.
        variantRow(screen, 0).performClick();
        screen.plusButton.performClick();
        screen.addToCartText.performClick();
        EventBus.getDefault().unregister(updates);
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getCartQuantities().get("v101s"));
        assertTrue(screen.addToCartAnimation.isAnimating());
        assertEquals(View.INVISIBLE, screen.addToCartText.getVisibility());
        assertEquals(1, updates.count);
    }

    @Test
    public void addToCartWithoutAChosenVariantMarksThePicker() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        screen.addToCartText.performClick();
        assertTrue(BelritoApplication.instance.getCartQuantities().isEmpty());
        // Nothing is added; the picker background is set to base_dark_pink instead.
        assertEquals(screen.getResources().getColor(R.color.base_dark_pink),
                ((ColorDrawable) screen.variantBg.getBackground()).getColor());
    }

    @Test
    public void addRequestAddsOneOfTheFirstVariant() {
        SampleStore.open(SHIRT);
        // The open screen receives this on the default bus; with no variant chosen it adds one of
        // the first variant.
        EventBus.getDefault().post(new CartEvent.AddRequest());
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getCartQuantities().get("v101s"));
    }

    @Test
    public void reviewRowShowsTheSummaryAndOpensTheReviews() throws Exception {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        View ratingRow = screen.findViewById(R.id.ratingBarLinearLayoutRB);
        // Reviews arrive asynchronously, so the row is awaited before the count and the rating are
        // read.
        SampleStore.await(ratingRow::isShown);
        assertEquals("(3)", text(screen, R.id.comment_number));
        assertEquals(4f, screen.reviewStats.getRating(), 0.001);
        ratingRow.performClick();
        assertEquals("com.belrito.base.activity.ReviewsActivity", started(screen).getComponent().getClassName());
    }

    @Test
    public void customizeOpensTheCustomizerForTheNumericId() throws Exception {
        Theme4ProductDetailActivity screen = ProductDetailRulesTest.customizable(store -> { });
        screen.customizeLayout.performClick();
        // The customizer address carries 101 as its productId.
        assertEquals("https://customizer.example/?productId=101", started(screen).getDataString());
    }

    @Test
    public void recommendedProductsAreListedAndOpenTheirScreen() throws Exception {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        SampleStore.await(screen.relatedProductsRecycler::isShown);
        assertEquals(1, screen.recommendedAdapter.getItemCount());
        // Clicking the only recommended row opens another instance of the same screen, for OXFORD.
        screen.relatedProductsRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent oxford = started(screen);
        assertEquals(Theme4ProductDetailActivity.class.getName(), oxford.getComponent().getClassName());
        assertEquals(OXFORD, oxford.getStringExtra("productId"));
    }

    @Test
    public void viewedProductIsRememberedOnce() {
        SampleStore.open(SHIRT);
        // Opening the same product twice must not duplicate its entry in the recently viewed list.
        SampleStore.open(SHIRT);
        assertEquals(SHIRT, BelritoApplication.instance.recentlyViewedProducts.get(0).getId());
        assertEquals(1, BelritoApplication.instance.recentlyViewedProducts.size());
    }

    @Test
    public void entranceAnimationShowsTheImageFor800Milliseconds() {
        Theme4ProductDetailActivity screen =
                SampleStore.open(new Intent().putExtra("productId", SHIRT).putExtra("animation", true)).get();
        assertEquals(0.1f, screen.imagePager.getAlpha(), 0.001);
        assertEquals(View.VISIBLE, screen.productAnimationImage.getVisibility());
        // After 800 ms of main-looper time the pager is fully shown and the image is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(1f, screen.imagePager.getAlpha(), 0);
        assertEquals(View.GONE, screen.productAnimationImage.getVisibility());
    }

    @Test
    public void resumeReportsTheProductView() {
        SampleStore.open(SHIRT);
        assertTrue(hits().contains("screen PRODUCT_DETAIL/Linen Shirt"));
        assertTrue(hits().contains("event PRODUCT/VIEW/Linen Shirt/null"));
        Bundle contentView = lastFacebookEvent();
        assertEquals("fb_mobile_content_view", contentView.getString("_eventName"));
        assertEquals("101", contentView.getString("fb_content_id"));
        // The value to sum is the sale price, 39.0 for $39.00, not the compare-at $49.00.
        assertEquals(39.0, contentView.getDouble("_valueToSum"), 0);
    }

    @Test
    public void returningFromAScreenRestoresThePositionOrResetsTheAmount() {
        Theme4ProductDetailActivity screen = SampleStore.open(SHIRT);
        screen.imageViews.get("currentImage1").performClick();
        Intent images = started(screen);
        // The image screen is started for a result under positionRequestCode.
        assertEquals(screen.positionRequestCode, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        // The full-screen activity is really built and finished, so its own result intent is the
        // one fed back.
        ProductImagesActivity fullScreen = Robolectric.buildActivity(ProductImagesActivity.class, images).setup().get();
        fullScreen.finish();
        shadowOf(screen).receiveResult(images, Activity.RESULT_OK, shadowOf(fullScreen).getResultIntent());
        // After 100 ms for the screen to apply the result, the pager ends on item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, screen.imagePager.getCurrentItem());
        screen.plusButton.performClick();
        // A result for request code 700 resets the amount, raised to 2 by the plus click, back to
        // 1.
        screen.onActivityResult(700, Activity.RESULT_OK, null);
        assertEquals("1", text(screen, R.id.amount));
    }

    @Test
    public void descriptionFollowsPauseResumeAndDestroy() {
        ActivityController<Theme4ProductDetailActivity> controller = SampleStore.open(new Intent().putExtra("productId", SHIRT));
        // Kept in a local, because destroy sets the field to null.
        android.webkit.WebView description = controller.get().descriptionWebView;
        controller.pause();
        assertTrue(shadowOf(description).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(description).wasOnResumeCalled());
        controller.pause().stop().destroy();
        assertNull(controller.get().descriptionWebView);
        assertTrue(shadowOf(description).wasDestroyCalled());
    }
}
