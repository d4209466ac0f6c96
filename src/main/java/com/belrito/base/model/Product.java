/*
 * Holds a product as the storefront describes it, plus the local favourite flag. Prices are kept
 * as amounts with a currency code and become text only through formatPrice, so the price and the
 * compare-at price always show in the same currency. Identity rests on the id alone: equals and
 * hashCode ignore every other field.
 */
package com.belrito.base.model;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

/**
 * A product of the store; its id is the Base64 of "gid://shopify/Product/<n>".
 */
public class Product {
    private String id;
    private String name;
    private String vendor;
    private String productType;
    private ArrayList<String> tags = new ArrayList<>();
    private String descriptionHtml;
    private String onlineStoreUrl;
    private String shareUrl;
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<ProductVariant> variants = new ArrayList<>();
    private ArrayList<String> variantCombinations;
    private Double price;
    private Double compareAtPrice;
    private String currencyCode;
    private boolean favorite;
    private boolean customizable;

    /** the amount in the currency, or "" without an amount */
    public static String formatPrice(Double amount, String currencyCode) {
        if (amount == null) {
            return "";
        }
        // US number style with the product's currency: 12.5 with "USD" gives "$12.50".
        // currencyCode must be a valid ISO 4217 code, or Currency.getInstance throws.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(amount);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVendor() {
        return vendor;
    }

    public String getProductType() {
        return productType;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getOnlineStoreUrl() {
        return onlineStoreUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getImageUrl() {
        // The first image is the main one; with no images the result is null, not an exception.
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<ProductVariant> getVariants() {
        return variants;
    }

    public ArrayList<String> getVariantCombinations() {
        return variantCombinations;
    }

    public Double getPrice() {
        return price;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPriceText() {
        return formatPrice(price, currencyCode);
    }

    public String getCompareAtPriceText() {
        return formatPrice(compareAtPrice, currencyCode);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isCustomizable() {
        return customizable;
    }

    /** one stored product is one product, as Realm compares its objects */
    @Override
    public boolean equals(Object other) {
        // Two products are equal only when both carry the same non-null id, whatever their other
        // fields.
        return other instanceof Product && id != null && id.equals(((Product) other).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, and equal ids give equal hashes.
        return id == null ? 0 : id.hashCode();
    }
}
