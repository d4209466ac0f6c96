/*
 * Static helper that always puts the ic_chat drawable on the given image view, whatever the
 * context.
 */
package com.belrito.base.view;

import android.content.Context;
import android.widget.ImageView;

import com.belrito.base.R;

public class ShopneyChatButton {
    /** shows the chat icon */
    public static void setImageDrawableByType(Context context, ImageView imageView) {
        imageView.setImageResource(R.drawable.ic_chat);
    }
}
