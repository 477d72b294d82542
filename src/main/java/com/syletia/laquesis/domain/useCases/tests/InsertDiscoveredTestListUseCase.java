/*
 * Stores a list of discovered tests away from the calling thread. The callback form of execute
 * gets a worker thread from the factory, named by the class's simple name, and posts a task to it.
 * That task passes the request's list to the repository's insertDiscoveredTestList, then posts
 * onSuccess with an empty ResponseValue through the handler the task was given.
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
 * Stores discovered tests on a worker thread.
 */
public class InsertDiscoveredTestListUseCase extends UseCase<InsertDiscoveredTestListUseCase.RequestValues, InsertDiscoveredTestListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public InsertDiscoveredTestListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    /**
     * Inserts happen only through the asynchronous execute.
     */
    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return null;
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        threadFactory.getWorkerThread(this.getClass().getSimpleName()).post(this, handler -> {
            insertDiscoveredTests(requestValues, callback, handler);
        });
    }

    /**
     * onSuccess is posted only after insertDiscoveredTestList returns, so its arrival means the
     * insert call finished; the response itself carries no data.
     */
    private void insertDiscoveredTests(RequestValues requestValues, Callback<ResponseValue> callback, Handler handler) {
        repository.insertDiscoveredTestList(requestValues.getDiscoveredTestList());
        // With a null handler or a null callback the insert still happens, but nobody is told.
        if (handler != null && callback != null) {
            handler.post(() -> callback.onSuccess(new ResponseValue()));
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private List<DiscoveredAbTest> discoveredTestList;

        public RequestValues(List<DiscoveredAbTest> discoveredTestList) {
            this.discoveredTestList = discoveredTestList;
        }

        public List<DiscoveredAbTest> getDiscoveredTestList() {
            return discoveredTestList;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
