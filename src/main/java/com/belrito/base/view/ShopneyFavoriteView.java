/*
 * Keeps the favourite state in the view's activated flag and shows it as a frame of the animation.
 * setFavorite stores the state, then updateFavoriteState jumps straight to the matching frame
 * without playing.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The favourite toggle: activated while the product is a favourite.
 */
public class ShopneyFavoriteView extends LottieAnimationView {
    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavorite(boolean favorite) {
        setActivated(favorite);
        updateFavoriteState();
    }

    /** the animation's end for a favourite, its start otherwise */
    public void updateFavoriteState() {
        setProgress(isActivated() ? 1f : 0f);
    }
}
