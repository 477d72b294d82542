/*
 * Links a Facebook account to the logged-in user. After the view's Facebook flow returns a token,
 * LinkAccountUseCase runs with the logged user id, "facebook", the token and the context's
 * force-image flag. On success the session user is replaced and handed back as the screen result.
 * On any failure Facebook is logged out and the screen closes as cancelled with a message.
 */
package olx.com.delorean.domain.authentication.facebook.presenter;

import java.io.IOException;

import olx.com.delorean.domain.authentication.facebook.contract.FacebookContract;
import olx.com.delorean.domain.authentication.facebook.contract.FacebookVerificationContract;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class FacebookVerificationPresenter extends BasePresenter<FacebookVerificationContract.View>
  implements FacebookContract.Actions {

  private final UserSessionRepository userSessionRepository;
  private final SocialRepository socialRepository;
  private final LinkAccountUseCase linkAccountUseCase;
  private final LinkAccountContext linkAccountContext;

  public FacebookVerificationPresenter(UserSessionRepository userSessionRepository,
    SocialRepository socialRepository, LinkAccountUseCase linkAccountUseCase,
    LinkAccountContext linkAccountContext) {
    this.userSessionRepository = userSessionRepository;
    this.socialRepository = socialRepository;
    this.linkAccountUseCase = linkAccountUseCase;
    this.linkAccountContext = linkAccountContext;
  }

  @Override public void start() {
    view.initializeFacebook();
    view.performAction();
  }

  @Override
  public void onSuccess(String token) {
    linkAccountUseCase.execute(new UseCaseObserver<User>() {
      @Override
      public void onNext(User user) {
        // The session is updated before the view closes, so the caller receiving the result finds
        // the same user already stored.
        userSessionRepository.setUser(user);
        view.closeActivityAndSetResult(user);
      }

      @Override public void onPanameraApiException(PanameraApiException exception) {
        socialRepository.logOutFacebook();
        // Backend errors show the API detail, while network and unknown errors fall back to texts
        // supplied by the view.
        view.closeActivityAndSetResultCancel(exception.getDetail());
      }

      @Override public void onNetworkException(IOException exception) {
        socialRepository.logOutFacebook();
        view.closeActivityAndSetResultCancel(view.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable exception) {
        socialRepository.logOutFacebook();
        view.closeActivityAndSetResultCancel(view.getGenericErrorMessage());
      }
    }, LinkAccountUseCase.Params.with(
      userSessionRepository.getUserIdLogged(), "facebook", token, linkAccountContext.isForceImage()));
  }

  /**
   * Cancel is ignored: neither the view nor the repository is called.
   */
  @Override
  public void onCancel() {

  }

  @Override
  public void onError(String error) {
    // An SDK error closes without a result and, unlike link failures, does not call
    // logOutFacebook.
    view.closeActivity();
  }

  @Override public void stop() {
    // Only the link use case is disposed, as it is the only one this presenter runs.
    linkAccountUseCase.dispose();
    super.stop();
  }
}
