/*
 * Listens to the add-to-cart animation that CommonFunctions.addToCart plays. At the end it also
 * rewinds the animation to its first frame, so the button looks as it did before and the next add
 * plays from the start.
 */
package com.belrito.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Hides the add-to-cart text while its animation plays over the button, and shows it again when it ends.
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
        // INVISIBLE rather than GONE keeps the text's space, so the layout doesn't shift.
        addToCartText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        addToCartText.setVisibility(View.VISIBLE);
        animationView.setProgress(0f);
    }
}
