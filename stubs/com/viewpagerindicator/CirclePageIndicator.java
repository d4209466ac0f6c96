// Stand-in for ViewPagerIndicator's CirclePageIndicator, for an androidx ViewPager: one dot per page, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
    }

    public void setStrokeWidth(float width) {
        pagePaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // The radius is always a quarter of the view's height, and no XML attributes are read,
        // unlike the library, which takes radius and colours from attributes or setters.
        float radius = getHeight() / 4f;
        float start = (getWidth() - (count * 2 - 1) * 2 * radius) / 2 + radius;
        for (int page = 0; page < count; page++) {
            canvas.drawCircle(start + page * 4 * radius, getHeight() / 2f, radius,
                    page == viewPager.getCurrentItem() ? fillPaint : pagePaint);
        }
    }
}
