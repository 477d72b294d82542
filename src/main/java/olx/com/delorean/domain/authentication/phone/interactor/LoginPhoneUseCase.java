/*
 * Logs a user in with a phone token. The single token in Params goes to
 * UserLoginRepository.loginWithPhone, and the LoginResponse it emits is passed on unchanged. The
 * executors and interactions service only pass through the constructor to TrackedUseCase.
 */
package olx.com.delorean.domain.authentication.phone.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LoginPhoneUseCase extends TrackedUseCase<LoginResponse, LoginPhoneUseCase.Params> {
  private final UserLoginRepository userLoginRepository;

  protected LoginPhoneUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactionsService, UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  @Override protected Observable<LoginResponse> buildUseCaseObservable(Params params) {
    // No check is made on the token here; a null or empty value reaches the repository as given.
    return userLoginRepository.loginWithPhone(params.token);
  }

  public static class Params {
    private final String token;

    public Params(String token) {
      this.token = token;
    }

    public static Params with(String token) {
      return new Params(token);
    }
  }

}
