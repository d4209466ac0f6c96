/*
 * Holds app-wide state that screens and helpers reach through the static instance: the API client,
 * the integration base path, recently viewed products, the graph client and cart amounts per
 * variant id. Every field the declarations don't set is filled in onCreate, so instance is null
 * until the platform has run it.
 */
package com.belrito;

import android.app.Application;

import com.belrito.base.R;
import com.belrito.base.model.Product;

import java.util.ArrayList;
import java.util.HashMap;

import io.swagger.client.ApiClient;

public class BelritoApplication extends Application {
    public static BelritoApplication instance;
    public boolean loggedIn;
    public ApiClient apiClient;
    public String integrationBasePath;
    public ArrayList<Product> recentlyViewedProducts = new ArrayList<>();
    private b.v.a.y9.e_2 graphClient;
    /** variant id to quantity */
    private final HashMap<String, Integer> cartQuantities = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        apiClient = new ApiClient();
        integrationBasePath = getString(R.string.integration_base_path);
        graphClient = new b.v.a.y9.e_2(getString(R.string.storefront_path));
    }

    public b.v.a.y9.e_2 getGraphClient() {
        return graphClient;
    }

    public void addToCart(String variantId, int quantity) {
        // Adds to any earlier amount: adding 2 and then 3 of one variant leaves 5.
        cartQuantities.merge(variantId, quantity, Integer::sum);
    }

    public HashMap<String, Integer> getCartQuantities() {
        return cartQuantities;
    }
}
