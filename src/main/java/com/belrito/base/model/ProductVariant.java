/*
 * One purchasable variant of a product: the id that goes into the cart, its selected option
 * values, prices, the quantity available and whether it can be customized. Price, compare-at price
 * and quantity are boxed, so each can be null.
 */
package com.belrito.base.model;

import java.util.ArrayList;

public class ProductVariant {
    private String id;
    private ArrayList<SelectedOption> selectedOptions = new ArrayList<>();
    private Double price;
    private Double compareAtPrice;
    private Integer quantityAvailable;
    private boolean customizable;

    public static class SelectedOption {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public String getId() {
        return id;
    }

    public ArrayList<SelectedOption> getSelectedOptions() {
        return selectedOptions;
    }

    public Double getPrice() {
        return price;
    }

    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public Integer getQuantityAvailable() {
        return quantityAvailable;
    }

    public boolean isCustomizable() {
        return customizable;
    }
}
