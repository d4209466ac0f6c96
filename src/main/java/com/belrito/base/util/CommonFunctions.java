/*
 * Static helpers for the product screens: adding to cart, unit conversion, fonts, theme colours
 * and text. addToCart reads the chosen variant from the variant list's tag, puts the amount into
 * BelritoApplication's cart, plays the add animation and posts a CartUpdateEvent on the default
 * EventBus so that listeners can refresh.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.model.event.CartUpdateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class CommonFunctions {

    /**
     * Adds the amount shown of the chosen variant (the tag of the variant list) or of the only variant to the
     * cart. With none chosen, nothing is added: the screen scrolls to the variant picker and marks it.
     */
    public static void addToCart(Activity activity, TextView addToCartText, Product product, TextView amountText,
                                 RecyclerView variants, LottieAnimationView animation, NestedScrollView detailScroll,
                                 Handler handler, View variantBg, int offset) {
        ProductVariant variant = (ProductVariant) variants.getTag();
        // A product with exactly one variant needs no choice.
        if (variant == null && product.getVariants().size() == 1) {
            variant = product.getVariants().get(0);
        }
        if (variant == null) {
            variantBg.setBackgroundColor(activity.getResources().getColor(R.color.base_dark_pink));
            // Posted through the handler, so the scroll runs later on that handler's thread, after
            // the current work; offset is the y position to scroll to.
            handler.post(() -> detailScroll.smoothScrollTo(0, offset));
            return;
        }
        // amountText must hold a decimal integer; with 2 shown and 3 already in the cart, the
        // variant ends at 5.
        BelritoApplication.instance.addToCart(variant.getId(), Integer.parseInt(amountText.getText().toString()));
        animation.playAnimation();
        EventBus.getDefault().post(new CartUpdateEvent());
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 16 dp at density 2.625 gives 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** the system font of that type: DEFAULT, MEDIUM or LIGHT */
    public static Typeface getFont(Context context, String fontType) {
        // fontType must not be null; "MEDIUM" becomes the family "sans-serif-medium" and "LIGHT"
        // becomes "sans-serif-light".
        return "DEFAULT".equals(fontType) ? Typeface.SANS_SERIF
                : Typeface.create("sans-serif-" + fontType.toLowerCase(Locale.ROOT), Typeface.NORMAL);
    }

    public static String formatTitle(String title) {
        // Uses the device locale, so the case rules follow the user's language.
        return title.toUpperCase(Locale.getDefault());
    }

    public static int getThemeColor() {
        return BelritoApplication.instance.getResources().getColor(R.color.theme_color);
    }

    public static int getButtonTextColor() {
        return BelritoApplication.instance.getResources().getColor(R.color.button_text);
    }

    public static void tintBackground(View view, int color) {
        // mutate comes first so the tint stays on this view and not on other views that share the
        // drawable's state.
        view.getBackground().mutate().setTint(color);
    }

    /** the description as a page that fits the screen */
    public static String formatDescriptionHtml(String descriptionHtml) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + descriptionHtml + "</body></html>";
    }
}
