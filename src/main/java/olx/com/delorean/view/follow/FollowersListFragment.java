/*
 * Followers list built on UserBaseListFragment. It hands the injected followers presenter to the
 * base class as its presenter, stops that presenter in onPause, and builds UserToFollowAdapter2
 * with its last flag false, where the following list passes true.
 */
package olx.com.delorean.view.follow;

import android.os.Bundle;

import olx.com.delorean.adapters.UserToFollowAdapter2;
import olx.com.delorean.domain.follow.contract.FollowersListContract;
import olx.com.delorean.domain.follow.presenter.FollowersListPresenter;
import olx.com.delorean.domain.follow.presenter.UserBaseListPresenter;

public class FollowersListFragment extends UserBaseListFragment implements FollowersListContract.View {

    FollowersListPresenter presenter;

    @Override
    protected UserBaseListPresenter getPresenter() {
        return getFollowersPresenter();
    }

    protected FollowersListPresenter getFollowersPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPresenter returns null until this injection has run.
        getNetComponent().inject(this);
    }

    @Override
    public void onPause() {
        // The presenter is stopped before the base class's onPause runs.
        getFollowersPresenter().stop();
        super.onPause();
    }

    @Override
    protected void setupAdapter() {
        // This fragment serves as both callback arguments the adapter takes.
        adapter = new UserToFollowAdapter2(getContext(), this, this, true, false);
        recyclerView.setAdapter(adapter);
    }

}
