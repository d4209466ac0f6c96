package com.belrito.base.activity.chat;

import android.app.Activity;

/** The message screen of the rest of the app, here the plainest screen. */
public class MessageScreenActivity extends Activity {
}
