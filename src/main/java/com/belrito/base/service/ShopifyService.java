package com.belrito.base.service;

import com.belrito.base.model.Product;
import com.google.gson.Gson;

import b.v.a.c_2;
import b.v.a.g8;
import b.v.a.h8;
import e.b.a0;
import e.b.f0;

/**
 * Storefront queries and their answers.
 */
public class ShopifyService {

    /** the fields of a product that Product holds */
    public static class ProductFieldsQuery implements h8 {
        @Override
        public void a(g8 query) {
            // Every Product field except favorite, which the app keeps locally.
            for (String field : new String[] {"id", "name", "vendor", "productType", "tags", "descriptionHtml",
                    "onlineStoreUrl", "shareUrl", "images", "variants", "variantCombinations", "price",
                    "compareAtPrice", "currencyCode", "customizable"}) {
                query.b(field);
            }
        }
    }

    public static h8 productFieldsQuery() {
        return new ProductFieldsQuery();
    }

    /** stores the answered products and calls back (true, f0 of them), or (false) on a failed call */
    public static void handleProductsResponse(ResponseCallback callback, c_2 result) {
        if (!result.isSuccess()) {
            callback.onResponse(false);
            return;
        }
        f0<Product> products = new f0<>();
        a0 realm = a0.o0();
        realm.d();
        for (Product product : new Gson().fromJson(result.data.get("productRecommendations"), Product[].class)) {
            Product stored = realm.findFirst(Product.class, product.getId());
            // The answered copy has no favourite field of its own, so a stored favourite would
            // otherwise be lost.
            product.setFavorite(stored != null && stored.isFavorite());
            products.add(realm.l0(product));
        }
        realm.I();
        realm.close();
        callback.onResponse(true, products);
    }
}
