package com.syletia.laquesis.common;

/**
 * Result of an asynchronous call.
 */
public interface Callback<T> {

    void onSuccess(T response);

    void onError(Exception exception);
}
