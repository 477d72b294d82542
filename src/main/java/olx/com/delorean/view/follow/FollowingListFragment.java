/*
 * Following list built on UserBaseListFragment. It hands the injected following presenter to the
 * base class as its presenter, stops that presenter in onPause, and builds UserToFollowAdapter2
 * with its last flag true, where the followers list passes false.
 */
package olx.com.delorean.view.follow;

import android.os.Bundle;

import olx.com.delorean.adapters.UserToFollowAdapter2;
import olx.com.delorean.domain.follow.contract.FollowingListContact;
import olx.com.delorean.domain.follow.presenter.FollowingListPresenter;
import olx.com.delorean.domain.follow.presenter.UserBaseListPresenter;

public class FollowingListFragment extends UserBaseListFragment implements FollowingListContact.View {

    FollowingListPresenter presenter;

    @Override
    protected UserBaseListPresenter getPresenter() {
        return getFollowingPresenter();
    }

    protected FollowingListPresenter getFollowingPresenter() {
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
        getFollowingPresenter().stop();
        super.onPause();
    }

    @Override
    protected void setupAdapter() {
        // This fragment serves as both callback arguments the adapter takes.
        adapter = new UserToFollowAdapter2(getContext(), this, this, true, true);
        recyclerView.setAdapter(adapter);
    }

}
