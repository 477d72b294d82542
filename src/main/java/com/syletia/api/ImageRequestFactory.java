/*
 * Creates an image request for a url plus optional extra parameters.
 */
package com.syletia.api;

import java.net.URL;
import java.util.Map;

public interface ImageRequestFactory {
    ImageRequest createRequest(URL url, Map<String, Object> extraParams);
}
