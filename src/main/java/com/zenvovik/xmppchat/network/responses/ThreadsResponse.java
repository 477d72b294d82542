package com.zenvovik.xmppchat.network.responses;

import com.zenvovik.xmppchat.entities.ThreadMetadata;

import java.util.List;

/**
 * One page of the thread list, with the token of the next page, if there is one.
 */
public class ThreadsResponse {

    private List<ThreadMetadata> data;
    private String nextPageToken;

    public List<ThreadMetadata> getData() {
        return data;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
