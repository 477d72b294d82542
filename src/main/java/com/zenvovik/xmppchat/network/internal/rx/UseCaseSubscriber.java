package com.zenvovik.xmppchat.network.internal.rx;

import java.io.IOException;

import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

/**
 * Every callback is a no-op by default. onError sorts the error into an API answer (an HTTP error
 * becomes an ApiException), a network failure or anything else.
 */
public class UseCaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiException((ApiException) e);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onApiException(new ApiException(httpException.code(), httpException.message(), e));
        } else if (e instanceof IOException) {
            onNetworkException((IOException) e);
        } else {
            onUnknownException(e);
        }
    }

    @Override
    public void onComplete() {
    }

    protected void onApiException(ApiException e) {
    }

    protected void onNetworkException(IOException e) {
    }

    protected void onUnknownException(Throwable e) {
    }
}
