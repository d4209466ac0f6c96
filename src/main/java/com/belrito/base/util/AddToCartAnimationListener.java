package com.belrito.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Shows the add-to-cart animation over the button while it plays, and the button's text again when it ends.
 */
public class AddToCartAnimationListener extends AnimatorListenerAdapter {
    private final TextView addToCartText;
    private final LottieAnimationView animationView;

    public AddToCartAnimationListener(TextView addToCartText, LottieAnimationView animationView) {
        this.addToCartText = addToCartText;
        this.animationView = animationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animationView.setVisibility(View.VISIBLE);
        addToCartText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animationView.setVisibility(View.GONE);
        addToCartText.setVisibility(View.VISIBLE);
    }
}
