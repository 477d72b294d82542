/*
 * Deactivates a user account as a tracked use case. It hands the user id from Params to the
 * profile repository and returns that repository's Boolean Observable.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class DeactivateAccountUseCase extends TrackedUseCase<Boolean, DeactivateAccountUseCase.Params> {
  private final ProfileRepository profileRepository;

  DeactivateAccountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactionsService, ProfileRepository profileRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.profileRepository = profileRepository;
  }

  /**
   * A null params throws NullPointerException here, when the Observable is built rather than when
   * it is subscribed.
   */
  @Override protected Observable<Boolean> buildUseCaseObservable(Params params) {
    return profileRepository.deactivate(params.userId);
  }

  public static final class Params {

    /**
     * This field is private and has no getter. Only the enclosing use case reads it, which Java
     * permits for nested classes.
     */
    private final String userId;

    public Params(String userId) {
      this.userId = userId;
    }
  }
}
