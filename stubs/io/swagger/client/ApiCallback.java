// Stand-in for the generated client's asynchronous callback.
package io.swagger.client;

public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
