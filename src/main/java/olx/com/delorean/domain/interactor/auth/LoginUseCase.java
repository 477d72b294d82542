/*
 * Logs a user in by passing the seven Params values unchanged to UserLoginRepository.login, whose
 * UserLogged stream is the result. Params holds a token, a grant type, a social token, email,
 * phone, a code and a password. This class does not check which of them are set, so the repository
 * gets every field even when it is null.
 */
package olx.com.delorean.domain.interactor.auth;

import io.reactivex.Observable;

import olx.com.delorean.domain.auth.entity.UserLogged;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LoginUseCase
    extends TrackedUseCase<UserLogged, LoginUseCase.Params> {

  /**
   * Only collaborator; set once in the constructor.
   */
  private final UserLoginRepository userLoginRepository;

  /**
   * Protected, so outside the package it can be built only by subclasses; the same-package factory
   * can call it directly.
   */
  protected LoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  @Override protected Observable<UserLogged> buildUseCaseObservable(Params params) {
    // Arguments follow the repository method's order, which matches Params except that all seven
    // are plain strings, so a swap would still compile.
    return userLoginRepository.login(params.legionToken, params.grantType, params.socialToken, params.email, params.phone, params.code,
        params.password);
  }

  /**
   * Immutable; seven strings all of the same type, so the constructor's argument order is the only
   * thing that tells them apart.
   */
  public static class Params {

    private final String legionToken;
    private final String grantType;
    private final String socialToken;
    private final String email;
    private final String phone;
    private final String code;
    private final String password;

    public Params(String legionToken, String grantType, String socialToken, String email, String phone, String code, String password) {
      this.legionToken = legionToken;
      this.grantType = grantType;
      this.socialToken = socialToken;
      this.email = email;
      this.phone = phone;
      this.code = code;
      this.password = password;
    }

    /**
     * Same as the constructor, with the same argument order.
     */
    public static Params with(String legionToken, String grantType, String socialToken, String email, String phone, String code, String password) {
      return new Params(legionToken, grantType, socialToken, email, phone, code, password);
    }
  }
}
