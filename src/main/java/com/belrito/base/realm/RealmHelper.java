/*
 * Static reads from the app's database through an a0 instance. The first two use an instance the
 * caller opened and still owns; getIntegrations opens its own through a0.o0 and closes it when the
 * try block ends.
 */
package com.belrito.base.realm;

import com.belrito.base.model.Integration;
import com.belrito.base.model.Product;
import com.belrito.base.model.StoreConfig;

import e.b.a0;

import java.util.List;

/**
 * Reads the app's database.
 */
public class RealmHelper {

    /** the stored store config, or one with every flag off */
    public static StoreConfig getStoreConfig(a0 realm) {
        List<StoreConfig> configs = realm.findAll(StoreConfig.class);
        // Never returns null.
        return configs.isEmpty() ? new StoreConfig() : configs.get(0);
    }

    /** the stored product of that id, or null */
    public static Product getProduct(a0 realm, String id) {
        return realm.findFirst(Product.class, id);
    }

    public static List<Integration> getIntegrations() {
        try (a0 realm = a0.o0()) {
            return realm.findAll(Integration.class);
        }
    }
}
