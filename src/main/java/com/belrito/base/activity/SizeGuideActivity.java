/*
 * Builds a vertical layout in code, with a title above an image, from the SizeChart passed as the
 * serializable "sizeChart" extra, and loads the chart's image URL into it with Glide.
 */
package com.belrito.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.base.model.sizechart.SizeChart;
import com.bumptech.glide.Glide;

/** Shows the size chart it is handed: its title and image. */
public class SizeGuideActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; a missing one leaves sizeChart null and getTitle throws.
        SizeChart sizeChart = (SizeChart) getIntent().getSerializableExtra("sizeChart");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(sizeChart.getTitle());
        ImageView image = new ImageView(this);
        layout.addView(title);
        layout.addView(image);
        setContentView(layout);
        Glide.with(this).load(sizeChart.imageUrl).into(image);
    }
}
