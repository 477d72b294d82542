/*
 * Tracked use case that takes a UserPreferences value as its input and returns the extras
 * repository's Flowable of optional preferences for it, untouched.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.UserPreferences;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Saves the user's chat settings and streams them back.
 */
public class SetUserPreferencesUseCase extends TrackedUseCase<Optional<UserPreferences>, UserPreferences> {

    private final ExtrasRepository extrasRepository;

    public SetUserPreferencesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Optional<UserPreferences>> buildUseCaseObservable(UserPreferences params) {
        // The argument is forwarded without validation, so a null value reaches
        // setUserPreferences, and the repository decides when the write happens relative to
        // subscription.
        return extrasRepository.setUserPreferences(params);
    }
}
