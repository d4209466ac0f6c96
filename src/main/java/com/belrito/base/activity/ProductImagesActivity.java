/*
 * Shows the URLs of the "images" extra in a pager that starts at the "position" extra (0 when
 * missing). The adapter gets no product, so pages here do nothing when tapped.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

import java.util.HashMap;

/** The product's images full screen; answers the position it closes on as "lastPosition". */
public class ProductImagesActivity extends Activity {
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setAdapter(new ProductDetailImagePagerAdapter(
                this, new HashMap<>(), getIntent().getStringArrayListExtra("images"), null));
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }

    @Override
    public void finish() {
        // Set in finish, so every call to finish reports the page shown at that moment.
        setResult(RESULT_OK, new Intent().putExtra("lastPosition", pager.getCurrentItem()));
        super.finish();
    }
}
