/*
 * Supplies the banned flag list either synchronously, through repository.getBannedFlagList on the
 * caller's thread, or asynchronously, through repository.fetchBannedFlagList on a worker thread
 * keyed by this class's simple name. On the asynchronous path, the list or the thrown exception is
 * captured in a lambda and posted to the handler handed over by the worker's post. There,
 * notifySuccess wraps the list in a ResponseValue and notifyError forwards the exception.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class FetchBannedFlagListUseCase extends UseCase<FetchBannedFlagListUseCase.RequestValues, FetchBannedFlagListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public FetchBannedFlagListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // No expired-flag cleanup happens here, unlike the definition and insert use cases, and no
        // exception is caught.
        return new FetchBannedFlagListUseCase.ResponseValue(repository.getBannedFlagList());
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        threadFactory.getWorkerThread(this.getClass().getSimpleName()).post(this, handler -> {
            fetchBannedFlags(callback, handler);
        });
    }

    private void fetchBannedFlags(Callback callback, Handler handler) {
        try {
            final List<Flag> bannedFlags = repository.fetchBannedFlagList();
            // Unless both a handler and a callback are present, the result is silently dropped.
            if (handler != null && callback != null) {
                // The list reaches the callback unchanged inside a ResponseValue, and an empty
                // list is passed through like any other.
                handler.post(() -> notifySuccess(callback, bannedFlags));
            }
        } catch (Exception e) {
            if (handler != null && callback != null) {
                handler.post(() -> notifyError(callback, e));
            }
        }
    }

    private static void notifySuccess(Callback callback, List<Flag> bannedFlags) {
        callback.onSuccess(new FetchBannedFlagListUseCase.ResponseValue(bannedFlags));
    }

    private static void notifyError(Callback callback, Exception e) {
        callback.onError(e);
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private List<Flag> bannedFlags;

        public ResponseValue(List<Flag> bannedFlags) {
            this.bannedFlags = bannedFlags;
        }

        public List<Flag> getBannedFlagList() {
            return bannedFlags;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }
}
