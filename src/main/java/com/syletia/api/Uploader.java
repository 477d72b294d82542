/*
 * Starts an upload of raw bytes with headers, returning a result handler.
 */
package com.syletia.api;

import com.syletia.apollo.task.Handler2;

import java.util.Map;

public interface Uploader {
    Handler2<UploadResult> upload(byte[] data, Map<String, String> headers);
}
