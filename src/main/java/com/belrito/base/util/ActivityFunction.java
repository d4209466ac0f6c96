package com.belrito.base.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a screen of the app. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityFunction {
}
