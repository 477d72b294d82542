/*
 * Produces a handler that yields the image bytes at url for a quality.
 */
package com.syletia.api;

import com.syletia.apollo.task.Handler2;

public interface ImageFetcher {
    Handler2<ImageBytes> fetchImage(String url, int quality);
}
