/*
 * Use case that uploads bytes by passing the data and headers from its final-field parameter
 * holder unchanged to the injected uploader, returning the uploader's handler; the array and map
 * are held by reference, not copied.
 */
package com.syletia.api;

import com.syletia.apollo.task.Handler2;
import com.syletia.apollo.task.UseCase2;

import java.util.Map;

public class UploadTask extends UseCase2<UploadResult, UploadTask.UploadParams> {

    private final Uploader uploader;

    public UploadTask(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override
    protected Handler2<UploadResult> buildHandler(UploadParams input) {
        return uploader.upload(input.data, input.headers);
    }

    public static final class UploadParams {

        private final byte[] data;
        private final Map<String, String> headers;

        public UploadParams(byte[] data, Map<String, String> headers) {
            this.data = data;
            this.headers = headers;
        }
    }
}
