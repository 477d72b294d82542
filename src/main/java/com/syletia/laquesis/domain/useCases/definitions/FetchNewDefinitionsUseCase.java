/*
 * Purges expired banned flags, then fetches fresh A/B test definitions on a worker thread and
 * delivers them in a ResponseValue through a callback. execute posts fetchNewDefinitions to a
 * worker named after the class. That method runs the two repository calls in order and posts
 * notifySuccess or notifyError onto the handler it receives, so callback code runs as a posted
 * message.
 */
package com.syletia.laquesis.domain.useCases.definitions;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

public class FetchNewDefinitionsUseCase extends UseCase<FetchNewDefinitionsUseCase.RequestValues, FetchNewDefinitionsUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public FetchNewDefinitionsUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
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
            fetchNewDefinitions(callback, handler);
        });
    }

    private void fetchNewDefinitions(Callback callback, Handler handler) {
        try {
            // Deletion comes first, so a failure here skips the definitions fetch entirely and
            // reports that exception instead.
            repository.deleteExpiredBannedFlags();
            final AbTestData abTestData = repository.fetchNewDefinitions();
            // With a null handler or callback, the fetched data is discarded and nothing is
            // reported.
            if (handler != null && callback != null) {
                handler.post(() -> notifySuccess(callback, abTestData));
            }
        } catch (Exception e) {
            if (handler != null && callback != null) {
                handler.post(() -> notifyError(callback, e));
            }
        }
    }

    private static void notifySuccess(Callback callback, AbTestData abTestData) {
        // The data is wrapped as is, so a null from the repository reaches the callback as a
        // ResponseValue holding null.
        callback.onSuccess(new FetchNewDefinitionsUseCase.ResponseValue(abTestData));
    }

    private static void notifyError(Callback callback, Exception e) {
        callback.onError(e);
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private AbTestData data;

        public ResponseValue(AbTestData data) {
            this.data = data;
        }

        public AbTestData getAbTestData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }
}
