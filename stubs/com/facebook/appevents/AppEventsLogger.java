// Stand-in for Facebook's app events logger: records each logged event in memory.
package com.facebook.appevents;

import android.os.Bundle;

import java.util.ArrayList;

public class AppEventsLogger {
    /** each event's parameters, with "_eventName" and "_valueToSum" */
    public final ArrayList<Bundle> events = new ArrayList<>();

    /**
     * Keeps every event in the public events list and sends nothing, unlike Facebook's logger,
     * which queues events for upload.
     */
    public void logEvent(String name, double value, Bundle parameters) {
        Bundle event = new Bundle(parameters);
        event.putString("_eventName", name);
        event.putDouble("_valueToSum", value);
        events.add(event);
    }
}
