/*
 * Changes a password by passing a token, a source, the new password and its confirmation to
 * UserLoginRepository.changePassword and emitting the Boolean it returns. Callers build Params
 * with the with factory and pass it in. The constructor hands threading and tracking to
 * TrackedUseCase.
 */
package olx.com.delorean.domain.authentication.phone.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class ChangePasswordUseCase extends TrackedUseCase<Boolean, ChangePasswordUseCase.Params> {
  private final UserLoginRepository userLoginRepository;

  protected ChangePasswordUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  /**
   * Returns the repository Observable unchanged. The four String arguments are positional, in the
   * order token, source, password, confirmPassword, so mixing them up would still compile. No
   * check that password and confirmPassword match happens here.
   */
  @Override protected Observable<Boolean> buildUseCaseObservable(Params params) {
    return userLoginRepository.changePassword(params.token, params.source, params.password,
        params.confirmPassword);
  }

  public static class Params {
    private final String password;
    private final String confirmPassword;
    private final String token;
    private final String source;

    public Params(String token, String source, String password, String confirmPassword) {
      this.source = source;
      this.token = token;
      this.password = password;
      this.confirmPassword = confirmPassword;
    }

    /**
     * Takes its arguments in the same order as the constructor and the repository call.
     */
    public static Params with(String token, String source, String password,
        String confirmPassword) {
      return new Params(token, source, password, confirmPassword);
    }
  }
}
