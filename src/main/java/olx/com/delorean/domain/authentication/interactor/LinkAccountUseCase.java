/*
 * Links an external account to a user by passing a user id, account type, token and image flag to
 * UserLoginRepository.linkAccount and emitting the User it returns. Callers build a Params,
 * usually through one of the two with factories. The constructor hands threading and tracking to
 * TrackedUseCase and keeps only the repository.
 */
package olx.com.delorean.domain.authentication.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class LinkAccountUseCase extends TrackedUseCase<User, LinkAccountUseCase.Params> {
  private final UserLoginRepository userLoginRepository;

  protected LinkAccountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactionsService, UserLoginRepository userLoginRepository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.userLoginRepository = userLoginRepository;
  }

  /**
   * Returns the repository Observable as is, so emissions and errors come straight from
   * linkAccount. The arguments go in the order userId, type, token, forceImage; the first three
   * are all Strings, so swapping them would still compile.
   */
  @Override protected Observable<User> buildUseCaseObservable(Params params) {
    return userLoginRepository.linkAccount(params.userId, params.type,
        params.token, params.forceImage);
  }

  public static class Params {
    private final String token;
    private final String userId;
    private final String type;
    private final boolean forceImage;

    public Params(String userId, String type, String token, boolean forceImage) {
      this.token = token;
      this.userId = userId;
      this.type = type;
      this.forceImage = forceImage;
    }

    /**
     * The three-argument form sets forceImage to false.
     */
    public static LinkAccountUseCase.Params with(String userId, String type, String token) {
      return new LinkAccountUseCase.Params(userId, type, token, false);
    }

    public static LinkAccountUseCase.Params with(String userId, String type, String token,
        boolean forceImage) {
      return new LinkAccountUseCase.Params(userId, type, token, forceImage);
    }

    /**
     * Equality compares token, userId and type only, so with("u", "t", "k") equals with("u", "t",
     * "k", true).
     */
    @Override public boolean equals(Object other) {
      if (!(other instanceof LinkAccountUseCase.Params)) {
        return false;
      }
      LinkAccountUseCase.Params params = (LinkAccountUseCase.Params) other;
      return params.token.equals(token)
          && params.userId.equals(userId)
          && params.type.equals(type)
          ;
    }
  }
}
