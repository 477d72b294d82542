package com.syletia.laquesis.domain.useCases;

import com.syletia.laquesis.common.Callback;

/**
 * A use case runs either synchronously, returning its response, or on a worker thread, answering
 * through the callback.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    public abstract P execute(Q requestValues);

    public abstract void execute(Q requestValues, Callback<P> callback);

    /**
     * Data passed to a request.
     */
    public interface RequestValues {
    }

    /**
     * Data received from a request.
     */
    public interface ResponseValue {
    }
}
