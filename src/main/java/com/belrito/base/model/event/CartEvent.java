/*
 * Groups cart event types as nested classes.
 */
package com.belrito.base.model.event;

public class CartEvent {
    /** asks the open product screen to add one unit of its first variant */
    public static class AddRequest {
    }
}
