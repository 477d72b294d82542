/*
 * Stores a list of banned flags on a worker thread named after the class, after first purging
 * expired banned flags. execute posts insertBannedFlags to the worker and does not pass the
 * callback on, so callers learn neither of completion nor of failure. The handler supplied by post
 * is passed along but not used.
 */
package com.syletia.laquesis.domain.useCases.flags;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.List;

public class InsertBannedFlagListUseCase extends UseCase<InsertBannedFlagListUseCase.RequestValues, InsertBannedFlagListUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public InsertBannedFlagListUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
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
            insertBannedFlags(requestValues, handler);
        });
    }

    private void insertBannedFlags(RequestValues requestValues, Handler handler) {
        try {
            // Deleting first means a failure in the purge skips the insert entirely.
            repository.deleteExpiredBannedFlags();
            // A null requestValues throws a NullPointerException that the catch below swallows.
            // The flags list, whether null or empty, goes to the repository unchanged.
            repository.insertBannedFlagList(requestValues.flags);
        } catch (Exception e) {
            // failures are ignored; no callback is notified
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private List<Flag> flags;

        public RequestValues(List<Flag> flags) {
            this.flags = flags;
        }

        public List<Flag> getDiscoveredTestList() {
            return flags;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
