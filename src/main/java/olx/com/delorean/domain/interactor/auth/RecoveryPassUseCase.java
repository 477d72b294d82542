/*
 * Starts password recovery by passing the grant type, method and descriptor from Params unchanged
 * to UserLoginRepository.recoveryPass and returning its UserStatus stream. The base use case
 * schedules the stream and delivers it to the observer.
 */
package olx.com.delorean.domain.interactor.auth;

import io.reactivex.Observable;

import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class RecoveryPassUseCase
    extends TrackedUseCase<UserStatus, RecoveryPassUseCase.Params> {

  /**
   * Only collaborator; set once in the constructor.
   */
  private final UserLoginRepository userLoginRepository;

  /**
   * Protected, so outside the package it can be built only by subclasses; the factory uses it
   * because it shares the package.
   */
  protected RecoveryPassUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  @Override protected Observable<UserStatus> buildUseCaseObservable(Params params) {
    // Passed in the repository's order; no value is checked or changed here.
    return userLoginRepository.recoveryPass(params.grantType, params.method, params.descriptor);
  }

  /**
   * Immutable holder with three same-typed strings, so argument order is what tells them apart.
   */
  public static class Params {

    private final String grantType;
    private final String method;
    private final String descriptor;

    public Params(String grantType, String method, String descriptor) {
      this.grantType = grantType;
      this.method = method;
      this.descriptor = descriptor;
    }

    /**
     * Same as the constructor, with the same argument order.
     */
    public static Params with(String grantType, String method, String descriptor) {
      return new Params(grantType, method, descriptor);
    }
  }
}
