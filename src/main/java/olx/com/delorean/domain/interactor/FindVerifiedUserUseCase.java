/*
 * Looks up a verified user through the profile repository, using an identifier and a type supplied
 * in Params. The thread executor, post-execution thread and interactions service are handed
 * unchanged to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * {@link UseCase} implementation for finding a verified user by identifier and type.
 */
public class FindVerifiedUserUseCase extends TrackedUseCase<User, FindVerifiedUserUseCase.Params> {

  private final ProfileRepository repo;

  FindVerifiedUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 InteractionsService service, ProfileRepository repo) {
    super(threadExecutor, postExecutionThread, service);
    this.repo = repo;
  }

  /**
   * Delegates straight to the repository with both Params values as given; nothing is checked, so
   * a null identifier or type reaches the repository as is.
   */
  @Override protected Observable<User> buildUseCaseObservable(Params params) {
    return repo.findVerifiedUser(params.identifier, params.type);
  }

  /**
   * Immutable holder; its private fields are read only inside the enclosing use case.
   */
  public static class Params {
    private final String identifier;
    private final String type;

    public Params(String identifier, String type) {
      this.identifier = identifier;
      this.type = type;
    }
  }
}
