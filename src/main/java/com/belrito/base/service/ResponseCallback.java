/*
 * One callback for both outcomes; responses is empty on failure.
 */
package com.belrito.base.service;

public interface ResponseCallback {
    void onResponse(boolean success, Object... responses);
}
