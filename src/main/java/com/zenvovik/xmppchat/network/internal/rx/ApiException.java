package com.zenvovik.xmppchat.network.internal.rx;

/**
 * An HTTP error answer of a chat API, with its status code.
 */
public class ApiException extends RuntimeException {

    private final int status;

    public ApiException(int status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
