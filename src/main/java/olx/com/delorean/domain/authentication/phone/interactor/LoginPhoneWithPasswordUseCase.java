/*
 * Logs in with a phone number and a password. Both values from Params go to
 * UserLoginRepository.loginPhoneWithPassword, and its LoginResponse is emitted as is. The
 * constructor hands the executors and interactions service to TrackedUseCase; the repository is
 * the only state kept here.
 */
package olx.com.delorean.domain.authentication.phone.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LoginPhoneWithPasswordUseCase
    extends TrackedUseCase<LoginResponse, LoginPhoneWithPasswordUseCase.Params> {
  private final UserLoginRepository userLoginRepository;

  protected LoginPhoneWithPasswordUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  @Override protected Observable<LoginResponse> buildUseCaseObservable(Params params) {
    // Phone comes first and password second. Both are Strings, so a swap would compile and send
    // the wrong values.
    return userLoginRepository.loginPhoneWithPassword(params.phone, params.passwd);
  }

  public static class Params {
    private final String phone;
    private final String passwd;

    public Params(String phone, String passwd) {
      this.phone = phone;
      this.passwd = passwd;
    }

    /**
     * Same argument order as the constructor: phone, then password.
     */
    public static Params with(String phone, String passwd) {
      return new Params(phone, passwd);
    }
  }

}
