package com.zenvovik.xmppchat.network.responses;

import com.zenvovik.xmppchat.entities.HttpMessage;

import java.util.List;

/**
 * One page of message history, with the token of the next page and whether the sync is done.
 */
public class HttpMessageResponse {

    private List<HttpMessage> data;
    private String nextPage;
    private boolean jwtExpired;
    private boolean mamFinishedSync;

    public List<HttpMessage> getData() {
        return data;
    }

    public String getNextPage() {
        return nextPage;
    }

    public boolean hasJwtExpired() {
        return jwtExpired;
    }

    public boolean hasMessages() {
        return data != null && !data.isEmpty();
    }

    public boolean isMamFinishedSync() {
        return mamFinishedSync;
    }
}
