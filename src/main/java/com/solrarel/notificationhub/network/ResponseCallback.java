package com.solrarel.notificationhub.network;

import com.solrarel.notificationhub.network.request.base.BaseAsyncRequest;

/**
 * Outcome of a request, delivered on the main thread.
 */
public interface ResponseCallback<T> {
    void onSuccess(T response, BaseAsyncRequest<T> request, String source);

    void onError(int code, String message);
}
