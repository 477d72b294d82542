/*
 * Loads the list of active A/B tests from the repository, either directly on the caller's thread
 * or on a worker thread with the result delivered through a callback. The callback form posts work
 * to a worker obtained from HandlerThreadFactory under this class's simple name. That worker calls
 * repository.fetchActiveTestList and posts onSuccess or onError onto the Handler given to the
 * posted lambda. The direct form reads repository.getActiveTestList instead. RequestValues carries
 * no data, so callers may pass null.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class FetchActiveTestListUseCase extends UseCase<FetchActiveTestListUseCase.RequestValues, FetchActiveTestListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public FetchActiveTestListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    @Override
    public void execute(final RequestValues requestValues, final Callback<ResponseValue> callback) {
        // The lambda receives a Handler, and fetchOnHandler uses it as the thread on which results
        // are delivered; the repository call itself runs on the worker.
        threadFactory.getWorkerThread(getClass().getSimpleName())
                .post(this, handler -> fetchOnHandler(callback, handler));
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return new ResponseValue(repository.getActiveTestList());
    }

    /**
     * Any exception from the repository is caught here and turned into onError, so nothing
     * propagates on the worker thread. If either callback or callbackHandler is null the fetch
     * still runs but no result is delivered.
     */
    private void fetchOnHandler(final Callback<ResponseValue> callback, Handler callbackHandler) {
        try {
            List<AbTest> resultList = repository.fetchActiveTestList();
            if (callbackHandler != null && callback != null) {
                // Posting rather than calling onSuccess directly makes the callback run on the
                // handler's thread instead of the worker thread.
                callbackHandler.post(() -> notifySuccess(callback, resultList));
            }

        } catch (final Exception e) {
            if (callbackHandler != null && callback != null) {
                callbackHandler.post(() -> notifyError(callback, e));
            }
        }
    }

    private static void notifySuccess(Callback<ResponseValue> callback, List<AbTest> activeTestList) {
        callback.onSuccess(new ResponseValue(activeTestList));
    }

    private static void notifyError(Callback<ResponseValue> callback, Exception e) {
        callback.onError(e);
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    /**
     * Wraps the list exactly as the repository returned it; no copy is made.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        private List<AbTest> activeTestList;

        public ResponseValue(List<AbTest> list) {
            this.activeTestList = list;
        }

        public List<AbTest> getActiveTestList() {
            return activeTestList;
        }

    }
}
