/*
 * Error listener adding an empty, overridable hook taking a component and description.
 */
package com.syletia.api;

public abstract class ErrorReporter extends ApiErrorListener {
    public void reportError(String component, String description) {

    }
}
