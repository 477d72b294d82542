/*
 * Answers whether one Flag is enabled: the request wraps the Flag, execute hands it to the
 * repository's isFlagEnabled and puts the boolean in a ResponseValue. The callback form calls that
 * same execute and reports afterwards, so it blocks until the repository answers.
 */
package com.syletia.laquesis.domain.useCases.flags;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.domain.entities.Flag;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

/**
 * Answers whether a flag is enabled, on the caller's thread.
 */
public class IsFlagEnabledUseCase extends UseCase<IsFlagEnabledUseCase.RequestValues, IsFlagEnabledUseCase.ResponseValue> {

    private AbTestDataRepository repository;

    public IsFlagEnabledUseCase(AbTestDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public ResponseValue execute(RequestValues requestValues) {
        return new ResponseValue(repository.isFlagEnabled(requestValues.getFlag()));
    }

    @Override
    public void execute(RequestValues requestValues, Callback<ResponseValue> callback) {
        ResponseValue responseValue = execute(requestValues);
        // A null callback is allowed: the lookup still runs and the answer is dropped. There is no
        // onError path here, so a repository exception propagates out of execute to the caller.
        if (callback != null) {
            callback.onSuccess(responseValue);
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Flag flag;

        public RequestValues(Flag flag) {
            this.flag = flag;
        }

        public Flag getFlag() {
            return flag;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private boolean enabled;

        public ResponseValue(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
