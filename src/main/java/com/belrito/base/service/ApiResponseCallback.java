/*
 * The exception is not passed on, so callers learn only that the call failed; on success the
 * result is the only response, at index 0.
 */
package com.belrito.base.service;

import io.swagger.client.ApiCallback;

/**
 * Hands an integration API answer on: success with the result, or failure.
 */
public class ApiResponseCallback<T> implements ApiCallback<T> {
    private final ResponseCallback responseCallback;

    public ApiResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void onSuccess(T result) {
        responseCallback.onResponse(true, result);
    }

    @Override
    public void onFailure(Exception e) {
        responseCallback.onResponse(false);
    }
}
