/*
 * Logs the user out through the login repository after discarding any saved posting draft; the
 * Boolean the stream emits comes straight from the repository.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LogoutUseCase extends TrackedUseCase<Boolean, LogoutUseCase.Params> {

    private final UserLoginRepository userLoginRepository;
    private final PostingDraftRepository postingDraftRepository;

    protected LogoutUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            InteractionsService interactionsService, UserLoginRepository userLoginRepository, PostingDraftRepository postingDraftRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.userLoginRepository = userLoginRepository;
        this.postingDraftRepository = postingDraftRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable(Params params) {
        // The draft is cleared as soon as this method runs, before the logout stream is returned,
        // so the clearing does not wait on the logout's result.
        postingDraftRepository.clearPostingDraft();
        return userLoginRepository.logout();
    }

    /**
     * Has no fields, and buildUseCaseObservable ignores it.
     */
    public static class Params {
    }
}
