/*
 * Builds the fixture the screen tests share: load empties the database and stores the config,
 * integrations and products from stubs/store.json after an optional edit. open starts
 * Theme4ProductDetailActivity on that data and records its controller. Opened screens are never
 * stopped, so they stay on the process-wide default EventBus; the next load unregisters them so
 * earlier screens do not react to later posts. await and CartUpdates let tests wait for
 * asynchronous work and count cart updates.
 */
package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrito.base.model.Integration;
import com.belrito.base.model.Product;
import com.belrito.base.model.StoreConfig;
import com.belrito.base.model.event.CartUpdateEvent;
import com.belrito.theme4.activity.Theme4ProductDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import e.b.a0;

/** The host's part: the sample store of stubs/store.json in the app's database, and the screen opened on it. */
public class SampleStore {
    public static final String SHIRT = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzEwMQ==";
    public static final String OXFORD = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzEwMg==";
    public static final String TOTE = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzEwMw==";
    /**
     * Every controller started since the last load, kept so load can take their activities off the
     * bus.
     */
    private static final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    public static void load() throws Exception {
        load(store -> { });
    }

    /**
     * Takes the screens of earlier tests off the event bus, empties the database, then stores the sample
     * store's config, integrations and products, as edited.
     */
    public static void load(Consumer<JsonObject> edit) throws Exception {
        for (ActivityController<?> screen : opened) {
            // Checked first, since a screen may already have left the bus through onStop.
            if (EventBus.getDefault().isRegistered(screen.get())) {
                EventBus.getDefault().unregister(screen.get());
            }
        }
        opened.clear();
        a0.o0().deleteAll();
        // The path is relative to the working directory, so the tests have to run from the module
        // root.
        JsonObject store = JsonParser.parseReader(new FileReader("stubs/store.json")).getAsJsonObject();
        // The edit runs on the parsed tree before anything is stored, so it can change any field.
        edit.accept(store);
        // Config is stored first, then the integrations and the products in file order.
        put(store.get("config"), StoreConfig.class);
        for (JsonElement integration : store.getAsJsonArray("integrations")) {
            put(integration, Integration.class);
        }
        for (JsonElement product : store.getAsJsonArray("products")) {
            put(product, Product.class);
        }
    }

    static void put(JsonElement json, Class<?> type) {
        a0 realm = a0.o0();
        realm.d();
        // A new Gson turns the JSON into the given model type, which is handed to l0 between d and
        // I, one such pair per object.
        realm.l0(new Gson().fromJson(json, type));
        realm.I();
    }

    public static Theme4ProductDetailActivity open(String productId) {
        return open(new Intent().putExtra("productId", productId)).get();
    }

    /** starts the screen with its intent, as the app does */
    public static ActivityController<Theme4ProductDetailActivity> open(Intent intent) {
        // The component is set here, so callers pass only the extras.
        intent.setClass(RuntimeEnvironment.getApplication(), Theme4ProductDetailActivity.class);
        ActivityController<Theme4ProductDetailActivity> screen =
                Robolectric.buildActivity(Theme4ProductDetailActivity.class, intent).setup();
        opened.add(screen);
        // 50 ms of main-looper time lets work posted during startup run before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen;
    }

    /** runs the main looper until the condition holds, for at most 2 s */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            // Sleeping gives background threads time to post their results, which idle then runs.
            // On timeout the loop simply ends, so callers assert after it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** counts the CartUpdateEvents posted while registered */
    public static class CartUpdates {
        public int count;

        @Subscribe
        public void onEvent(CartUpdateEvent event) {
            count++;
        }
    }
}
