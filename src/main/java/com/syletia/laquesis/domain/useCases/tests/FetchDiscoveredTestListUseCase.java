/*
 * Reads the stored discovered tests away from the calling thread. The callback form of execute
 * gets a worker thread from the factory, named by the class's simple name, and posts a task to it.
 * The task receives a Handler, calls fetchDiscoveredTestList, and posts either onSuccess with the
 * list or onError with the exception back through that handler.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

/**
 * Reads the stored discovered tests on a worker thread.
 */
public class FetchDiscoveredTestListUseCase extends UseCase<FetchDiscoveredTestListUseCase.RequestValues, FetchDiscoveredTestListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public FetchDiscoveredTestListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    /**
     * Discovered tests are only read from the database, so there is no synchronous variant.
     */
    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        threadFactory.getWorkerThread(this.getClass().getSimpleName()).post(this, handler -> {
            fetchDiscoveredTests(callback, handler);
        });
    }

    private void fetchDiscoveredTests(Callback<ResponseValue> callback, Handler handler) {
        // The catch covers every exception from the repository read, so a failure reaches the
        // callback's onError instead of ending the worker task.
        try {
            final List<DiscoveredAbTest> discoveredTests = repository.fetchDiscoveredTestList();
            // Without a handler there is nowhere to deliver, and without a callback there is no
            // one to tell, so the result is dropped even though the read still ran.
            if (handler != null && callback != null) {
                // The callback runs on the handler's thread, not on the worker. discoveredTests is
                // final so the lambda can capture it.
                handler.post(() -> callback.onSuccess(new ResponseValue(discoveredTests)));
            }
        } catch (Exception e) {
            if (handler != null && callback != null) {
                handler.post(() -> callback.onError(e));
            }
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private List<DiscoveredAbTest> discoveredTestList;

        public ResponseValue(List<DiscoveredAbTest> discoveredTestList) {
            this.discoveredTestList = discoveredTestList;
        }

        public List<DiscoveredAbTest> getDiscoveredTestList() {
            return discoveredTestList;
        }
    }
}
