/*
 * Pairs an empty learn-more view with an action that returns the logged-in user's name.
 */
package olx.com.delorean.domain.myads.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface MyAdsLearnMoreContract {

  interface View extends BaseView {
  }

  interface Actions {
    String getLoggedUserName();
  }
}
