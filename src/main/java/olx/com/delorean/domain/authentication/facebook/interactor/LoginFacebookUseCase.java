/*
 * Tracked use case that sends a Facebook token to UserLoginRepository.loginWithFacebook and emits
 * the resulting LoginResponse. Threading and interaction tracking come from TrackedUseCase through
 * the executor, post-execution thread and interactions service passed to its constructor.
 */
package olx.com.delorean.domain.authentication.facebook.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LoginFacebookUseCase extends TrackedUseCase<LoginResponse, LoginFacebookUseCase.Params> {

  private final UserLoginRepository userLoginRepository;

  /**
   * The constructor is protected, so outside this package and its subclasses instances come from
   * the generated factory.
   */
  protected LoginFacebookUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);

    this.userLoginRepository = userLoginRepository;
  }

  @Override
  protected Observable<LoginResponse> buildUseCaseObservable(Params params) {
    // The token is passed through unchanged, and a null Params throws here.
    return this.userLoginRepository.loginWithFacebook(params.token);
  }

  public static class Params {
    private final String token;

    /**
     * Private, so Params can only be built through with.
     */
    private Params(String token) {
      this.token = token;
    }

    public static Params with(String token) {
      return new Params(token);
    }
  }
}
