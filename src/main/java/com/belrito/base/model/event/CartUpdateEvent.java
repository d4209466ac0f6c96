package com.belrito.base.model.event;

/** the cart has changed */
public class CartUpdateEvent {
}
