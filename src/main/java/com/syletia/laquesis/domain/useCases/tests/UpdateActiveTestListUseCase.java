/*
 * Passes a list of A/B tests to repository.updateActiveTestList on a background worker. Only the
 * callback form of execute does work: it posts updateInBackground to the worker obtained from
 * HandlerThreadFactory under this class's simple name. The callback is never invoked, and the
 * synchronous form returns null without touching the repository.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class UpdateActiveTestListUseCase extends UseCase<UpdateActiveTestListUseCase.RequestValues, UpdateActiveTestListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public UpdateActiveTestListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        // The callback parameter is unused, so callers get no signal of completion or failure;
        // Laquesis passes null.
        threadFactory.getWorkerThread(getClass().getSimpleName())
                .post(this, handler -> updateInBackground(requestValues, handler));
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        // Returns null rather than a ResponseValue, so callers of this overload must not
        // dereference the result.
        return null;
    }

    /**
     * callbackHandler is unused. requestValues must be non-null here, or the worker thread fails
     * on getTestList.
     */
    private void updateInBackground(RequestValues requestValues, Handler callbackHandler) {
        repository.updateActiveTestList(requestValues.getTestList());
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Held exactly as given; the repository receives the caller's list object.
         */
        private List<AbTest> testList;

        public RequestValues(List<AbTest> testList) {
            this.testList = testList;
        }

        public List<AbTest> getTestList() {
            return testList;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
