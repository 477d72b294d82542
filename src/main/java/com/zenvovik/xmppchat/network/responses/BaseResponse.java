package com.zenvovik.xmppchat.network.responses;

/**
 * An API answer that only tells whether the request succeeded.
 */
public class BaseResponse {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
