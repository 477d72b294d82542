/*
 * Backs the learn-more screen with a single lookup: the logged-in user's name, read from the
 * session repository on each call so it matches the session at call time. start() does nothing.
 */
package olx.com.delorean.domain.myads.presenter;

import olx.com.delorean.domain.myads.contract.MyAdsLearnMoreContract;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class MyAdsLearnMorePresenter extends BasePresenter<MyAdsLearnMoreContract.View>
    implements MyAdsLearnMoreContract.Actions {
  private UserSessionRepository userSessionRepository;

  MyAdsLearnMorePresenter(UserSessionRepository userSessionRepository) {
    this.userSessionRepository = userSessionRepository;
  }

  @Override
  public void start() {
  }

  @Override
  public String getLoggedUserName() {
    return userSessionRepository.getUserName();
  }
}
