package com.belrito.base.model.event;

/** the chosen variant has been cleared */
public class VariantDeselectEvent {
}
