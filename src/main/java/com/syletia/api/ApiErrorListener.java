/*
 * Base listener whose failure hooks do nothing until a subclass overrides them.
 */
package com.syletia.api;

public abstract class ApiErrorListener {
    public void onFailure(int httpStatusCode) {
    }

    public void onFailureDetail(int status, int errorCode, String errorMessage) {
    }
}
