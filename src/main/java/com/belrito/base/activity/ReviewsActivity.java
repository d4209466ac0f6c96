package com.belrito.base.activity;

import android.app.Activity;

/** The reviews screen of the rest of the app, here the plainest screen. */
public class ReviewsActivity extends Activity {
}
