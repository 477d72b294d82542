/*
 * Provides the active flag list in two ways. The synchronous execute reads
 * repository.getActiveFlagList on the calling thread. The asynchronous execute runs
 * repository.fetchActiveFlagList on a worker thread named after the class, wraps the list in a
 * ResponseValue, and posts notifySuccess or notifyError onto the handler passed in by the worker's
 * post, so the callback runs as a posted message.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class FetchActiveFlagListUseCase extends UseCase<FetchActiveFlagListUseCase.RequestValues, FetchActiveFlagListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public FetchActiveFlagListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // This path uses no worker thread and catches nothing; getActiveFlagList declares no
        // checked exception, so it can be called without a try block.
        return new FetchActiveFlagListUseCase.ResponseValue(repository.getActiveFlagList());
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        threadFactory.getWorkerThread(this.getClass().getSimpleName()).post(this, handler -> {
            fetchActiveFlags(callback, handler);
        });
    }

    private void fetchActiveFlags(Callback callback, Handler handler) {
        try {
            // Any exception from the fetch, checked or unchecked, becomes an onError call instead
            // of escaping the worker.
            final List<Flag> activeFlags = repository.fetchActiveFlagList();
            // A null handler or callback means the result is silently dropped.
            if (handler != null && callback != null) {
                handler.post(() -> notifySuccess(callback, activeFlags));
            }
        } catch (Exception e) {
            if (handler != null && callback != null) {
                handler.post(() -> notifyError(callback, e));
            }
        }
    }

    private static void notifySuccess(Callback callback, List<Flag> activeFlags) {
        callback.onSuccess(new FetchActiveFlagListUseCase.ResponseValue(activeFlags));
    }

    private static void notifyError(Callback callback, Exception e) {
        callback.onError(e);
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private List<Flag> activeFlags;

        public ResponseValue(List<Flag> activeFlags) {
            this.activeFlags = activeFlags;
        }

        public List<Flag> getActiveFlagList() {
            return activeFlags;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }
}
