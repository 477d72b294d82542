/*
 * Base for media uploaders. Subclasses start an upload in uploadMessage and subscribe the observer
 * from createUploadObserver. That observer turns each outcome into one call to onUploadSuccess or
 * onUploadFailure for the same message. Request parameters come from the MediaStore2 provider
 * through buildParams.
 */
package com.zenvovik.xmppchat.services;

import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.media.MediaStore2;
import com.zenvovik.xmppchat.network.internal.rx.ApiException;
import com.zenvovik.xmppchat.network.internal.rx.UseCaseObserver;
import com.zenvovik.xmppchat.network.responses.BaseUploadResponse;
import com.zenvovik.xmppchat.network.services.MultiMediaService;

import java.io.IOException;
import java.util.HashMap;

public abstract class BaseMediaUploader {
    protected MediaStore2 paramsProvider;
    protected MultiMediaService multiMediaService;


    public BaseMediaUploader(MultiMediaService multiMediaService, MediaStore2 provider) {
        this.multiMediaService = multiMediaService;
        paramsProvider = provider;
    }

    /**
     * These abstract methods are package-private, so implementing subclasses must live in this
     * package.
     */
    abstract void onUploadSuccess(Message message, BaseUploadResponse response);
    abstract void onUploadFailure(Message message, Throwable throwable, int statusCode);
    public abstract void uploadMessage(Message message);

    /**
     * Each error handler runs its super method first and then reports a status. ApiException
     * passes its own status, IOException uses 600, and any other throwable uses -1.
     */
    UseCaseObserver<BaseUploadResponse> createUploadObserver(final Message message) {

        return new UseCaseObserver<BaseUploadResponse>() {

            @Override public void onNext(BaseUploadResponse response) {
                onUploadSuccess(message, response);
            }

            @Override protected void onApiException(ApiException e) {
                super.onApiException(e);
                onUploadFailure(message, e, e.getStatus());
            }

            @Override protected void onNetworkException(IOException e) {
                super.onNetworkException(e);
                onUploadFailure(message, e, 600);
            }

            @Override protected void onUnknownException(Throwable e) {
                super.onUnknownException(e);
                onUploadFailure(message, e, -1);
            }
        };
    }

    HashMap<String, String> buildParams() {
        return paramsProvider.getParams();
    }
}
