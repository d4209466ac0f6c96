package com.belrito.base.activity;

import android.app.Activity;

/** The login screen of the rest of the app, here the plainest screen. */
public class CommonLoginActivity extends Activity {
}
