/*
 * Wraps ThreadsApi to fetch chat threads page by page. The first page is asked for by a
 * last-updated timestamp, and later pages by the token the previous page returned. Each response
 * is turned into a (threads, next token) pair. Tag posting passes straight through.
 */
package com.zenvovik.xmppchat.network.services;

import androidx.core.util.Pair;

import com.zenvovik.xmppchat.entities.ThreadMetadata;
import com.zenvovik.xmppchat.network.contracts.ThreadsApi;
import com.zenvovik.xmppchat.network.request.ThreadTagRequest;
import com.zenvovik.xmppchat.network.responses.ThreadTagResponse;
import com.zenvovik.xmppchat.network.responses.ThreadsResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * Pages of chat threads as (threads, next page token) pairs; a page without threads gives an
 * empty list.
 */
public class ThreadsService {

    private final ThreadsApi threadsApi;

    public ThreadsService(ThreadsApi threadsApi) {
        this.threadsApi = threadsApi;
    }

    public Flowable<Pair<List<ThreadMetadata>, String>> getThreadsWithLastTimestamp(long lastUpdated) {
        // The timestamp and the page token are mutually exclusive: the other argument is sent as
        // null.
        return threadsApi.getThreads(lastUpdated, null).map(ThreadsService::toPair);
    }

    public Flowable<Pair<List<ThreadMetadata>, String>> getThreadsWithPageToken(String pageToken) {
        // The token comes from the second element of the previous pair. A null token there means
        // no further page was returned.
        return threadsApi.getThreads(null, pageToken).map(ThreadsService::toPair);
    }

    public Flowable<ThreadTagResponse> postThreadTags(ThreadTagRequest request) {
        return threadsApi.postThreadTags(request);
    }

    private static Pair<List<ThreadMetadata>, String> toPair(ThreadsResponse response) {
        // Example: data null with token "abc" gives (empty list, "abc"). Callers never see a null
        // list, but the token may be null.
        List<ThreadMetadata> threads = response.getData() == null ? new ArrayList<>() : response.getData();
        return new Pair<>(threads, response.getNextPageToken());
    }
}
