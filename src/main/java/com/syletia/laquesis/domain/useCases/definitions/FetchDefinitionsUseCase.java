/*
 * Refreshes banned flags, active flags and active tests on a worker thread and reports only
 * whether the whole sequence finished. execute posts fetchDefinitions to a worker that the factory
 * looks up by the simple class name. That method calls the repository in a fixed order, then posts
 * notifySuccess or notifyError onto the handler that post supplies, so the callback runs as a
 * separate posted message rather than inline.
 */
package com.syletia.laquesis.domain.useCases.definitions;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class FetchDefinitionsUseCase extends UseCase<FetchDefinitionsUseCase.RequestValues, FetchDefinitionsUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public FetchDefinitionsUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        threadFactory.getWorkerThread(this.getClass().getSimpleName()).post(this, handler -> {
            fetchDefinitions(callback, handler);
        });
    }

    private void fetchDefinitions(Callback callback, Handler handler) {
        try {
            // The order is fixed: banned flags are fetched, then expired ones deleted, then the
            // active lists are fetched. An exception at any step skips the remaining calls and
            // goes to onError.
            repository.fetchBannedFlagList();
            repository.deleteExpiredBannedFlags();
            repository.fetchActiveFlagList();
            repository.fetchActiveTestList();
            // If either the handler or the callback is null, the outcome is dropped without
            // notice.
            if (handler != null && callback != null) {
                handler.post(() -> notifySuccess(callback));
            }
        } catch (Exception e) {
            if (handler != null && callback != null) {
                handler.post(() -> notifyError(callback, e));
            }
        }
    }

    private static void notifySuccess(Callback callback) {
        // Success carries no response value, because the fetched lists are not kept.
        callback.onSuccess(null);
    }

    private static void notifyError(Callback callback, Exception e) {
        callback.onError(e);
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}
