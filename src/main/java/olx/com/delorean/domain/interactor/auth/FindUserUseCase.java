/*
 * Builds its observable by passing the grant type, email and phone from Params straight to
 * UserLoginRepository.findUser. The repository's UserStatus stream is the result, run and
 * delivered through the base use case.
 */
package olx.com.delorean.domain.interactor.auth;

import io.reactivex.Observable;

import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Finds a user by phone or email address and returns the user's status.
 */
public class FindUserUseCase
    extends TrackedUseCase<UserStatus, FindUserUseCase.Params> {

  /**
   * Set once in the constructor; it is the only data source.
   */
  private final UserLoginRepository userLoginRepository;

  /**
   * Protected, so only subclasses and classes in this package, such as the factory, can build it.
   */
  protected FindUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  @Override protected Observable<UserStatus> buildUseCaseObservable(Params params) {
    // Both email and phone are always passed; this layer does not pick one or check for null.
    return userLoginRepository.findUser(params.grantType, params.email, params.phone);
  }

  /**
   * Immutable; the fields are read only by the outer class.
   */
  public static class Params {

    private final String grantType;
    private final String email;
    private final String phone;

    public Params(String grantType, String email, String phone) {
      this.grantType = grantType;
      this.email = email;
      this.phone = phone;
    }

    /**
     * Same as the constructor.
     */
    public static Params with(String grantType, String email, String phone) {
      return new Params(grantType, email, phone);
    }
  }
}
