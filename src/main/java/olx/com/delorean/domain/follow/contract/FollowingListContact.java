/*
 * Empty View and Actions types; FollowingListPresenter implements Actions without adding members
 * here.
 */
package olx.com.delorean.domain.follow.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface FollowingListContact {

  interface View extends BaseView {

  }

  interface Actions {

  }
}
