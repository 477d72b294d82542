/*
 * Shows the mutual friends of one user as a followable list, building on the shared list fragment
 * for views, paging and click handling. The presenter field is filled by injection in onCreate and
 * then receives the user and a MutualFriends object read from the hosting activity's intent. Once
 * the base class has bound, started and laid out the list, the presenter gets its own
 * initializeViews call. Pausing stops the presenter.
 */
package olx.com.delorean.view.follow;

import android.os.Bundle;

import com.letgo.ar.R;

import olx.com.delorean.adapters.UserToFollowAdapter;
import olx.com.delorean.adapters.UserToFollowAdapter2;
import olx.com.delorean.dialog.UnfollowDialog;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.follow.contract.MutualFriendsListContract;
import olx.com.delorean.domain.follow.presenter.MutualFriendsListPresenter;
import olx.com.delorean.domain.follow.presenter.UserBaseListPresenter;

public class MutualFriendsFragment extends UserBaseListFragment
        implements UserToFollowAdapter2.UserFollowListener, UnfollowDialog.UnfollowListener, MutualFriendsListContract.View {
    /**
     * Left package-private so the generated members injector can assign it; stays null until the
     * inject call in onCreate.
     */
    MutualFriendsListPresenter presenter;

    @Override
    protected UserBaseListPresenter getPresenter() {
        return getMutualFriendsPresenter();
    }

    protected MutualFriendsListPresenter getMutualFriendsPresenter() {
        return presenter;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.mutual_friends_recycler_view_delorean;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mutual_friends_follow;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initializeIntentValues, which dereferences the injected presenter.
        getNetComponent().inject(this);
        initializeIntentValues();
    }

    @Override
    public void onPause() {
        getMutualFriendsPresenter().stop();
        super.onPause();
    }

    @Override
    public void initializeIntentValues() {
        // The casts need the extras to hold a User under "follow_user" and a MutualFriends under
        // "mutual_friends"; a missing extra passes null to the presenter.
        getMutualFriendsPresenter().setUser((User) getNavigationActivity().getIntent().getSerializableExtra("follow_user"));
        getMutualFriendsPresenter().setMutualFriendsResponse((MutualFriends) getNavigationActivity().getIntent().getSerializableExtra("mutual_friends"));
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();
        // Runs after super.initializeViews, so the list, adapter and first load request already
        // exist when the presenter initializes its views.
        getMutualFriendsPresenter().initializeViews();
    }

    @Override
    protected void setupAdapter() {
        // Stored in the shared adapter field, which the base class reads in addAll and its footer
        // and refresh callbacks.
        adapter = new UserToFollowAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }
}
