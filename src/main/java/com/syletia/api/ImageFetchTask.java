/*
 * Use case that fetches image bytes by passing the url and quality from its final-field parameter
 * holder unchanged to the injected fetcher, returning the fetcher's handler as its own.
 */
package com.syletia.api;

import com.syletia.apollo.task.Handler2;
import com.syletia.apollo.task.UseCase2;

public class ImageFetchTask extends UseCase2<ImageBytes, ImageFetchTask.ImageFetchParams> {

    private final ImageFetcher fetcher;

    public ImageFetchTask(ImageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    protected Handler2<ImageBytes> buildHandler(ImageFetchParams paramsObject) {
        return fetcher.fetchImage(paramsObject.url, paramsObject.quality);
    }

    public static final class ImageFetchParams {

        private final String url;
        private final int quality;

        public ImageFetchParams(String url, int quality) {
            this.url = url;
            this.quality = quality;
        }
    }
}
