/*
 * Adds an empty, overridable hook for a failed request's id, path and parameters.
 */
package com.syletia.api;

import java.util.Map;

public abstract class ApiErrorHandler extends ApiErrorListener {
    public void onRequestFailed(String requestID, String requestPath, Map<String, String> requestParams) {
    }
}
