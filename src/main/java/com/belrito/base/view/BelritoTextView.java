/*
 * A TextView that sets a typeface or letter spacing through its own method names; spacing is in
 * ems, as setLetterSpacing takes it.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BelritoTextView extends TextView {
    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFont(Context context, Typeface font) {
        setTypeface(font);
    }

    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
