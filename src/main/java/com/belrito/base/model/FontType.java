/*
 * The font types that CommonFunctions.getFont accepts by name.
 */
package com.belrito.base.model;

public enum FontType {
    DEFAULT, MEDIUM, LIGHT
}
