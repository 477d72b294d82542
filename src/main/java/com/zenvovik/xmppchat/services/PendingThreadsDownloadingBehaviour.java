package com.zenvovik.xmppchat.services;

import java.util.ArrayList;
import java.util.List;

/**
 * How pending threads are downloaded: in batches of at most batchSize threads, in order.
 */
public class PendingThreadsDownloadingBehaviour {

    private final int batchSize;

    public PendingThreadsDownloadingBehaviour(int batchSize) {
        this.batchSize = batchSize;
    }

    public <T> List<List<T>> splitIntoBatches(List<T> items) {
        List<List<T>> batches = new ArrayList<>();
        for (int start = 0; start < items.size(); start += batchSize) {
            batches.add(new ArrayList<>(items.subList(start, Math.min(items.size(), start + batchSize))));
        }
        return batches;
    }
}
