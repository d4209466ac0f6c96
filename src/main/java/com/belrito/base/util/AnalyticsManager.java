/*
 * Lazily creates one shared manager holding a reusable event, the facebook_enabled flag read once
 * from resources, and an AppEventsLogger. getInstance is synchronized so that all threads share
 * one instance, and it needs BelritoApplication.instance to be set, because the flag is read
 * during construction.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.util.Log;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.model.AnalyticsEvent;
import com.facebook.appevents.AppEventsLogger;

/**
 * Sends analytics hits. The analytics service is outside this project: each hit is written to the log,
 * under the tag "Analytics".
 */
public class AnalyticsManager {
    public enum Screen {
        PRODUCT_DETAIL
    }

    private static AnalyticsManager instance;
    public final AnalyticsEvent event = new AnalyticsEvent();
    public final boolean facebookEnabled =
            BelritoApplication.instance.getResources().getBoolean(R.bool.facebook_enabled);
    public final AppEventsLogger appEventsLogger = new AppEventsLogger();

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void sendScreenView(Activity activity, String screenName) {
        Log.i("Analytics", "screen " + screenName);
    }

    public void sendEvent(AnalyticsEvent event) {
        // A null label or value is logged as the text null.
        Log.i("Analytics", "event " + event.category + "/" + event.action + "/" + event.label + "/" + event.value);
    }
}
