/*
 * Gives the theme 4 screens a main-thread Handler, a status bar in the theme color and a
 * horizontal variant picker that keeps its choice in the picker's own tag and announces it on the
 * default EventBus. Because the activity is registered only between onStart and onStop, the events
 * the picker posts reach the activity itself while it is started.
 */
package com.belrito.theme4.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.model.event.VariantDeselectEvent;
import com.belrito.base.model.event.VariantSelectEvent;
import com.belrito.base.util.CommonFunctions;
import com.belrito.theme4.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/** Base of the theme 4 screens: on the event bus while started. */
public class Theme4BaseActivity extends Activity {
    /**
     * Bound to the main looper, so anything posted through getHandler runs on the UI thread,
     * whatever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws on register when neither the class nor its superclasses declare a public
        // @Subscribe method, and none is declared here, so each subclass that reaches onStart
        // needs one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Each register is paired with exactly one unregister, so the next onStart can register
        // again without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void setupWindow() {
        getWindow().setStatusBarColor(CommonFunctions.getThemeColor());
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * A row per variant in the "variants" list. Choosing one keeps it as the list's tag, shows its prices and posts
     * VariantSelectEvent; choosing it again clears it. Add-to-cart is dimmed while several variants have none chosen.
     */
    public void setupVariantSelection(Activity activity, Product product, FrameLayout variantLayout,
                                      TextView addToCartText, ViewPager imagePager, ImageView productAnimationImage,
                                      TextView priceText, TextView salePriceText) {
        // The layout must hold a RecyclerView with id variants; its tag is the chosen
        // ProductVariant, or null when none is chosen.
        RecyclerView variants = variantLayout.findViewById(R.id.variants);
        // getVariants must not be null; an empty list gives no rows and leaves add-to-cart at full
        // alpha.
        ArrayList<ProductVariant> productVariants = product.getVariants();
        addToCartText.setAlpha(productVariants.size() > 1 ? 0.5f : 1f);
        variants.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        variants.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return productVariants.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The root of item_variant has to be a TextView, or this cast throws.
                TextView row = (TextView) activity.getLayoutInflater().inflate(R.layout.item_variant, parent, false);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ProductVariant variant = productVariants.get(position);
                ArrayList<String> values = new ArrayList<>();
                for (ProductVariant.SelectedOption option : variant.getSelectedOptions()) {
                    values.add(option.getValue());
                }
                TextView row = (TextView) holder.itemView;
                // Option values are joined in order, so options M and Blue read "M / Blue".
                row.setText(TextUtils.join(" / ", values));
                // The check is by identity, so an equal but distinct variant object would not
                // count as chosen.
                row.setActivated(variant == variants.getTag());
                row.setOnClickListener(view -> {
                    // Clicking another row replaces the choice in one step; only the chosen row
                    // clears it.
                    boolean chosen = variant != variants.getTag();
                    variants.setTag(chosen ? variant : null);
                    // Rebinding every row moves the activated state from the old choice to the new
                    // one.
                    notifyDataSetChanged();
                    // With three variants, choosing one gives 1 and clearing it gives 0.5; with a
                    // single variant the result is 1 either way.
                    addToCartText.setAlpha(chosen || productVariants.size() < 2 ? 1f : 0.5f);
                    String compareAtPrice = chosen ? Product.formatPrice(variant.getCompareAtPrice(),
                            product.getCurrencyCode()) : product.getCompareAtPriceText();
                    priceText.setText(compareAtPrice);
                    // An empty compare-at text hides the old price instead of leaving a blank row.
                    priceText.setVisibility(TextUtils.isEmpty(compareAtPrice) ? View.GONE : View.VISIBLE);
                    salePriceText.setText(chosen ? Product.formatPrice(variant.getPrice(), product.getCurrencyCode())
                            : product.getPriceText());
                    // Posted after the views are updated, so subscribers already see the new tag
                    // and prices.
                    EventBus.getDefault().post(chosen ? new VariantSelectEvent(variant) : new VariantDeselectEvent());
                });
            }
        });
    }
}
