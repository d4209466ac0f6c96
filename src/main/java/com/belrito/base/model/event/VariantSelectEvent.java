/*
 * Announces a chosen variant, which listeners read from the final variant field.
 */
package com.belrito.base.model.event;

import com.belrito.base.model.ProductVariant;

public class VariantSelectEvent {
    public final ProductVariant variant;

    public VariantSelectEvent(ProductVariant variant) {
        this.variant = variant;
    }
}
