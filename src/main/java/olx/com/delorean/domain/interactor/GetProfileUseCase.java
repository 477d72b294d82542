/*
 * Tracked use case that loads a User profile from the profile repository for the id in Params.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetProfileUseCase extends TrackedUseCase<User, GetProfileUseCase.Params> {

  private final ProfileRepository repo;

  /**
   * Package-private constructor, so same-package code such as its factory builds the instances.
   */
  GetProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactions, ProfileRepository repo) {
    super(threadExecutor, postExecutionThread, interactions);
    this.repo = repo;
  }

  @Override protected Observable<User> buildUseCaseObservable(Params params) {
    // A null params throws NullPointerException, and the id is forwarded without checks.
    return repo.getProfile(params.id);
  }

  /**
   * Params has no getter, so the id is readable only inside this class.
   */
  public static class Params {
    private final String id;

    public Params(String id) {
      this.id = id;
    }
  }
}
