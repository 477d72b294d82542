package com.zenvovik.xmppchat.network.responses;

/**
 * The answer to a thread tag request.
 */
public class ThreadTagResponse {

    private String status;

    public String getStatus() {
        return status;
    }
}
