/*
 * Holds shared numeric limits; here only the cap on variant combinations.
 */
package com.belrito.base.util;

public class Constants {
    /** above this many variant combinations a product gets no variant picker */
    public static final int MAX_VARIANT_COMBINATIONS = 100;
}
