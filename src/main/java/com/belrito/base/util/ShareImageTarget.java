/*
 * Receives the product image as a bitmap once Glide has loaded it, saves it to the device's image
 * store under the product's name, and opens the system share chooser with that image and the text.
 * If saving fails, insertImage returns null and the share goes ahead with the text alone.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.belrito.base.R;
import com.belrito.base.model.Product;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shares the loaded product image with the text name + '\n' + description.
 */
public class ShareImageTarget extends SimpleTarget<Bitmap> {
    private final Product product;
    private final String description;
    private final Activity activity;

    public ShareImageTarget(Product product, String description, Activity activity) {
        this.product = product;
        this.description = description;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
        // The returned string is the saved image's content URI, or null.
        String image = MediaStore.Images.Media.insertImage(
                activity.getContentResolver(), bitmap, product.getName(), null);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        if (image != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        }
        // The char '\n' joins the two parts as a line break, so name "Shirt" and description
        // "Cotton" give two lines.
        shareIntent.putExtra(Intent.EXTRA_TEXT, product.getName() + '\n' + description);
        activity.startActivity(Intent.createChooser(shareIntent,
                activity.getString(R.string.preview_button_title_tap_to_share)));
    }
}
