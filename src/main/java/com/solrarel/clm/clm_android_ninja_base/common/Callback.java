package com.solrarel.clm.clm_android_ninja_base.common;

/**
 * Result of an asynchronous request.
 */
public interface Callback<T> {

    void onSuccess(T response);

    void onError(Exception e);
}
