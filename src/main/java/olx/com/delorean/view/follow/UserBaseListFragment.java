/*
 * Abstract base for fragments that show a pageable list of users with follow, unfollow, share and
 * profile actions. Subclasses supply the presenter and the adapter, and may swap the layout or the
 * list id. initializeViews attaches this view to the presenter, starts it, wires the list and
 * requests the first page. The presenter then drives the screen through the view callbacks
 * (addAll, paging flags, footer, empty states, title). User actions go back to the presenter. The
 * list fields stay null until setupViews runs, so most callbacks check them first.
 */
package olx.com.delorean.view.follow;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.UserToFollowAdapter2;
import olx.com.delorean.dialog.UnfollowDialog;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.follow.contract.UserBaseListContract;
import olx.com.delorean.domain.follow.presenter.UserBaseListPresenter;
import olx.com.delorean.util.InviteUtils;
import olx.com.delorean.view.DefaultEmptyView;
import olx.com.delorean.view.RecyclerViewDelorean;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.profile.ProfileActivity;

public abstract class UserBaseListFragment extends BaseFragment
        implements UserToFollowAdapter2.OnShareClickListener, UserToFollowAdapter2.UserFollowListener,
        UserBaseListContract.View, DefaultEmptyView.ActionListener, RecyclerViewWithEmptyView.LoadMoreListener {

    protected RecyclerViewDelorean recyclerContainer;
    protected RecyclerViewWithEmptyView recyclerView;
    protected UserToFollowAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    public void onPause() {
        getPresenter().stop();
        super.onPause();
    }

    public int getRecyclerViewId() {
        return R.id.follow_list_recycler_view_delorean;
    }

    protected UserToFollowAdapter2 getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_follow_list;
    }

    @Override
    public void addAll(List<User> userList) {
        getAdapter().addUsers(userList);
    }

    @Override
    public void setLayoutManager() {
        if (recyclerView != null) {
            LinearLayoutManager createLayoutManager = createLayoutManager();
            recyclerView.setLayoutManager(createLayoutManager);
        }
    }

    /**
     * Separate method so subclasses can supply a different LinearLayoutManager.
     */
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void setDefaultEmptyView() {
        if (recyclerContainer != null) {
            // Title and subtitle come from the presenter, so each subclass's presenter decides the
            // empty-state text.
            recyclerContainer.showEmptyState(getPresenter().getEmptyTitle(), getPresenter().getEmptySubtitle(), R.drawable.pic_empty_follow);
        }
    }

    @Override
    public void setRecyclerErrorEmpty(boolean isError) {
        if (recyclerContainer != null) {
            recyclerContainer.showEmptyStateFor(getContext(), isError);
        }
    }

    @Override
    public void setActionBarTitle(String title) {
        getNavigationActivity().getToolbar().setTitle(title);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setCanShowEmptyList(boolean canShow) {
        if (recyclerView != null) {
            recyclerView.setEmptyViewNeedToShow(canShow);
        }
    }

    @Override
    public void setListHasNextPage(boolean hasNext) {
        if (recyclerView != null) {
            recyclerView.setLoadMoreEnabled(hasNext);
        }
    }

    protected abstract void setupAdapter();

    protected abstract UserBaseListPresenter getPresenter();

    @Override
    protected void initializeViews() {
        // The view must be set before start so the presenter can call back during start or the
        // first load.
        getPresenter().setView(this);
        getPresenter().start();
        // getView() is only non-null once the fragment's view has been created.
        setupViews(getView());
    }

    // Wires the list container, its empty state and the adapter, then requests the first page.
    protected void setupViews(View view) {
        recyclerContainer = (RecyclerViewDelorean) view.findViewById(getRecyclerViewId());
        // recyclerContainer is assigned just above, so its null guard passes here.
        setDefaultEmptyView();
        recyclerContainer.setEmptyActionButton(getString(R.string.on_boarding_my_network_invite_text), this);
        // Keeps the empty state hidden until the presenter decides the list is really empty.
        recyclerContainer.hideEmptyState();
        recyclerView = recyclerContainer.getList();
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setNestedScrollingEnabled(true);
        // recyclerView must be assigned first, or this call does nothing.
        setCanShowEmptyList(false);
        setLayoutManager();
        setupAdapter();
        // The adapter has to exist before this first page request, because results arrive through
        // addAll and getAdapter().
        onLoadMore();
    }

    @Override
    public void initializeIntentValues() {
        // Base subclasses identify the user by the "follow_user_id" and "follow_user_name" extras,
        // and either may be null if absent.
        getPresenter().setUserId(getNavigationActivity().getIntent().getStringExtra("follow_user_id"));
        getPresenter().setUserName(getNavigationActivity().getIntent().getStringExtra("follow_user_name"));
    }

    @Override
    public void showAdapterUpdating() {
        getAdapter().enableFooter();
    }

    @Override
    public void showConfirmUnFollowDialog(User user) {
        UnfollowDialog unfollowDialog = new UnfollowDialog();
        Bundle bundle = new Bundle();
        // The dialog reads these two argument keys, and its fragment-manager tag is the dialog
        // class's simple name.
        bundle.putSerializable("un_following_name", user.getName());
        bundle.putSerializable("un_following_id", user.getId());
        unfollowDialog.setArguments(bundle);
        unfollowDialog.show(getNavigationActivity().getSupportFragmentManager(), unfollowDialog.getClass().getSimpleName());
    }

    @Override
    public void hideAdapterUpdating() {
        getAdapter().disableFooter();
    }

    @Override
    public void onUserClick(User user) {
        startActivity(ProfileActivity.createIntent(user));
    }

    @Override
    public void shareApp() {
        InviteUtils.shareWithFriends(getNavigationActivity());
    }

    @Override
    public void onActionClick() {
        getPresenter().onEmptyAction();
    }

    @Override
    public void onLoadMore() {
        getPresenter().onLoadMore();
    }

    @Override
    public void onShareClick() {
        getPresenter().onBannerClick();
    }

    @Override
    public void updateActionBarTitle() {
        // Only a visible fragment updates the activity toolbar title.
        if (isVisible()) {
            getPresenter().updateActionBarTitle();
        }
    }

    @Override
    public void notifyItemChanged(String userId) {
        getAdapter().refreshUser(userId);
    }

    /**
     * Receives the user id chosen for unfollowing and passes it to the presenter.
     */
    public void onUnfollow(String userId) {
        getPresenter().unFollowUser(userId);
    }

    @Override
    public void onFollowClick(User user, int position) {
        getPresenter().onFollowAction(user, position);
    }
}
