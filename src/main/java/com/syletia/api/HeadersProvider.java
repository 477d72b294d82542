/*
 * Supplies header name-value pairs; the upload client tolerates a null map.
 */
package com.syletia.api;

import java.util.Map;

public interface HeadersProvider {
    Map<String,String> getHeaders();
}
