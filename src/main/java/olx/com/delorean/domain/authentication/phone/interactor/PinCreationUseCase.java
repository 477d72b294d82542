/*
 * Asks UserLoginRepository.createAuthenticationPin for a PIN, passing the type and login user name
 * from Params, and emits the AuthenticationUserData it returns. The constructor passes threading
 * and tracking to TrackedUseCase and keeps only the repository.
 */
package olx.com.delorean.domain.authentication.phone.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class PinCreationUseCase
    extends TrackedUseCase<AuthenticationUserData, PinCreationUseCase.Params> {
  private final UserLoginRepository userLoginRepository;

  protected PinCreationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactionsService, UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  @Override protected Observable<AuthenticationUserData> buildUseCaseObservable(Params params) {
    // Type comes first and user name second. Both are Strings, so the compiler does not check the
    // order.
    return userLoginRepository.createAuthenticationPin(params.type, params.loginUserName);
  }

  public static class Params {
    private final String type;
    private final String loginUserName;

    public Params(String type, String loginUserName) {
      this.type = type;
      this.loginUserName = loginUserName;
    }

    /**
     * Same argument order as the constructor and the repository call.
     */
    public static Params with(String type, String loginUserName) {
      return new Params(type, loginUserName);
    }
  }
}
