/*
 * Use case that fetches a login response carrying the hub token from the user login repository. It
 * hands both thread executors and the interactions service to TrackedUseCase.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetHubTokenUseCase extends TrackedUseCase<LoginResponse, GetHubTokenUseCase.Params> {

  private final UserLoginRepository userLoginRepository;

  protected GetHubTokenUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactions, UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactions);
    this.userLoginRepository = userLoginRepository;
  }

  @Override
  protected Observable<LoginResponse> buildUseCaseObservable(Params params) {
    // Params is never read here, so every execution makes the same repository call whatever
    // argument is passed, including null.
    return this.userLoginRepository.getHubToken();
  }

  public static class Params {
  }
}
