package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrito.base.model.Integration;
import com.belrito.base.model.Product;
import com.belrito.base.model.StoreConfig;
import com.belrito.theme4.activity.Theme4ProductDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.function.BooleanSupplier;

import e.b.a0;

/** The host's part: the sample store of stubs/store.json in the app's database, and the screen opened on it. */
public class SampleStore {
    public static final String SHIRT = "Z2lkOi8vc2hvcGlmeS9Qcm9kdWN0LzEwMQ==";

    /** empties the database, then stores the sample store's config, integrations and products */
    public static void load() throws Exception {
        a0.o0().deleteAll();
        JsonObject store = JsonParser.parseReader(new FileReader("stubs/store.json")).getAsJsonObject();
        put(store.get("config"), StoreConfig.class);
        for (JsonElement integration : store.getAsJsonArray("integrations")) {
            put(integration, Integration.class);
        }
        for (JsonElement product : store.getAsJsonArray("products")) {
            put(product, Product.class);
        }
    }

    public static <T> T put(JsonElement json, Class<T> type) {
        a0 realm = a0.o0();
        realm.d();
        T stored = realm.l0(new Gson().fromJson(json, type));
        realm.I();
        return stored;
    }

    public static <T> T put(String json, Class<T> type) {
        return put(JsonParser.parseString(json), type);
    }

    public static Theme4ProductDetailActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme4ProductDetailActivity.class)
                .putExtra("productId", productId);
        return Robolectric.buildActivity(Theme4ProductDetailActivity.class, intent).setup().get();
    }

    /** runs the main looper until the condition holds, for at most 5 s */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
