/*
 * Feeds a ViewPager one centre-cropped ImageView per image URL, loaded with Glide. Each page it
 * creates is also recorded in the caller's imageViews map, so the host can find a page's view by
 * position; destroyItem removes the view from the container but leaves it in the map. With a
 * product, a tap starts ProductImagesActivity for a result with the same list and the tapped
 * position; without one, as in ProductImagesActivity itself, pages ignore taps.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belrito.base.activity.ProductImagesActivity;
import com.belrito.base.model.Product;
import com.belrito.theme4.activity.Theme4ProductDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The product's images, one page each, kept in imageViews under "currentImage" + position. On the product screen
 * a tap opens them full screen, for the screen's positionRequestCode.
 */
public class ProductDetailImagePagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final HashMap<String, ImageView> imageViews;
    private final ArrayList<String> images;
    private final Product product;

    public ProductDetailImagePagerAdapter(Activity activity, HashMap<String, ImageView> imageViews,
                                          ArrayList<String> images, Product product) {
        this.activity = activity;
        this.imageViews = imageViews;
        // A null list counts as empty, so getCount returns 0 and no page is made.
        this.images = images == null ? new ArrayList<>() : images;
        this.product = product;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(images.get(position)).into(imageView);
        if (product != null) {
            // Whenever a product is given, the host must be a Theme4ProductDetailActivity, because
            // the cast reads its positionRequestCode.
            imageView.setOnClickListener(view -> activity.startActivityForResult(
                    new Intent(activity, ProductImagesActivity.class)
                            .putStringArrayListExtra("images", images)
                            .putExtra("position", position),
                    ((Theme4ProductDetailActivity) activity).positionRequestCode));
        }
        // Re-creating the page at a position replaces its earlier entry; page 2 is always under
        // "currentImage2".
        imageViews.put("currentImage" + position, imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
