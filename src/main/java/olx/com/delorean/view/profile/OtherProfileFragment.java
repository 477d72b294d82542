/*
 * Shows another user's profile on top of BaseProfileFragment: follow and unfollow buttons, a
 * carousel of their published ads, mutual friends, an empty state, and share and report items in a
 * tinted toolbar menu. OtherProfilePresenter drives it. The fragment injects the presenter and
 * attaches itself in onCreate, starts it once the views are initialized, and reports every click
 * or menu choice back to it. The presenter then calls methods here to switch buttons, fill
 * sections, read the target user from the host activity's intent and open other screens. Login and
 * report flows return through onActivityResult, which repeats the action when the result is OK.
 */
package olx.com.delorean.view.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.adapters.CarouselListingAdapter;
import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.dialog.ReportDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.profile.BaseProfilePresenter;
import olx.com.delorean.domain.profile.otherprofile.OtherProfileContract;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;
import olx.com.delorean.util.AppLinks;
import olx.com.delorean.util.SnackbarUtils;

public class OtherProfileFragment extends BaseProfileFragment implements OtherProfileContract.View {

  /**
   * Injected in onCreate; every callback below assumes it is set.
   */
  OtherProfilePresenter presenter;
  @BindView(R.id.follow_button) TextView followButton;
  @BindView(R.id.unfollow_button) TextView unfollowButton;
  @BindView(R.id.published_ads_item) AdsCarouselView publishedAds;
  @BindView(R.id.mutual_friends_item) MutualFriendsView mutualFriendsView;
  @BindView(R.id.empty_state) LinearLayout emptyState;
  @BindView(R.id.scroll_view) ScrollView scrollViewLayout;

  @Override
  protected void initializeViews() {
    // The presenter is started here rather than in onResume, so it starts once per view creation,
    // after the bound views exist.
    presenter.start();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNetComponent().inject(this);
    presenter.setView(this);
  }

  @Override public BaseProfilePresenter getPresenter() {
    return presenter;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored. After a successful login for following, the follow tap is
    // replayed; after the report dialog returns OK, the report action runs again.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case Constants.ActivityResultCode.LOGIN_FOLLOW:
          presenter.followButtonClicked();
          break;
        case Constants.ActivityResultCode.REPORT_DIALOG:
          presenter.reportButtonClicked();
          break;
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_profile, menu);
    List<Drawable> iconList = new ArrayList<>();
    // Each icon is mutated before tinting, so the color filter changes only these menu drawables
    // and not other users of the same drawable resource.
    for (int i = 0; i < menu.size(); i++) {
      Drawable icon = menu.getItem(i).getIcon();
      if (icon != null) {
        icon.mutate();
        iconList.add(icon);
      }
    }
    tintMenuIcons(iconList, R.color.toolbar_text);
    super.onCreateOptionsMenu(menu, inflater);
  }

  private void tintMenuIcons(List<Drawable> iconList, int colorId) {
    // The overflow icon belongs to the activity's toolbar, so it is tinted separately; each link
    // in this chain is checked for null before use.
    if ((getNavigationActivity() != null) && (getNavigationActivity().getToolbar() != null) && (getNavigationActivity().getToolbar().getOverflowIcon() != null)) {
      getNavigationActivity().getToolbar().getOverflowIcon().setColorFilter(getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);
    }
    for (Drawable icon : iconList) {
      icon.setColorFilter(ContextCompat.getColor(getNavigationActivity(), colorId), PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_share:
        presenter.shareProfileButtonClicked();
        break;
      case R.id.menu_report:
        presenter.reportButtonClicked();
        break;
    }
    // Returns the superclass result even for items handled above.
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.follow_button) void followClick() {
    presenter.followButtonClicked();
  }

  @OnClick(R.id.unfollow_button) void unfollowClick() {
    presenter.unfollowButtonClicked();
  }

  @OnClick(R.id.mutual_friends_item) void mutualFriendsClick() {
    presenter.mutualFriendsClicked();
  }

  @Override public void showFollowButton() {
    unfollowButton.setVisibility(View.GONE);
    followButton.setVisibility(View.VISIBLE);
  }

  @Override public void showUnFollowButton() {
    followButton.setVisibility(View.GONE);
    unfollowButton.setVisibility(View.VISIBLE);
  }

  @Override public void showReportUserDialog(String userId) {
    FragmentManager fm = getNavigationActivity().getSupportFragmentManager();
    ReportDialog.showReportDialog(fm, 1, userId, "profile");
  }

  @Override public String getUserIdFromIntent() {
    // Both lookups read the hosting activity's intent, not fragment arguments: "user_id" holds the
    // id and "userExtra" a serialized User, and each returns null when the extra is absent.
    return getNavigationActivity().getIntent().getStringExtra("user_id");
  }

  @Override public User getUserFromIntent() {
    return (User) getNavigationActivity().getIntent().getSerializableExtra("userExtra");
  }

  @Override public void openLogin(int requestCode) {
    Intent intent = LoginActivity.getLoginIntent();
    startActivityForResult(intent, requestCode);
  }

  @Override public void shareProfile(String id, String name) {
    String link = AppLinks.getProfileUri(id).toString();

    // The profile_share string takes three format arguments in order: the user's name, a fixed
    // literal and the profile link.
    String msg = String.format(getString(R.string.profile_share), name, "sellnow", link);
    Intent sendIntent = IntentFactory2.getShareTextIntent(msg, "");
    getNavigationActivity().startActivity(sendIntent);
  }

  @Override public int getCurrentFollowerCounter() {
    // Reads back the count shown in the followers view. Text that is not a plain integer makes
    // parseInt throw NumberFormatException.
    return Integer.parseInt(followers.getText().toString());
  }

  @Override public void updateFollowCounter(int followers) {
    // The parameter hides the followers field, so the field is reached through this.
    this.followers.setText(String.valueOf(followers));
  }

  @Override public void openMyProfile() {
    // Hands control to the host ProfileActivity stored in onAttach.
    activity.showProperFragment();
  }

  @Override public void showConfirmUnFollowDialog(String username, String userId) {
    // Only the positive button is given a handler, which passes the user id on to the presenter.
    new CustomAlertDialog.Builder(getActivity()).setPositiveButtonText(getString(R.string.dialog_unfollow_conversation_ok))
        .setNegativeButtonText(getString(android.R.string.cancel)).setTitle(getString(R.string.dialog_unfollow_conversation_title, username))
        .setMessage(getString(R.string.dialog_unfollow_conversation_message)).setPositiveButton((di, i) -> onConfirmUnfollow(userId, di, i)).show();
  }

  /**
   * The dialog and button arguments are there only to match the click-listener shape and are not
   * used.
   */
  private void onConfirmUnfollow(String userId, DialogInterface di, int i) {
    presenter.changeFollowState(userId);
  }

  @Override public void showPublishedAds(List<AdItem> ads) {
    publishedAds.setTitle(R.string.profile_published_ads_title);
    // The method reference turns onViewMorePublishedAds into the single-method ViewMoreListener.
    publishedAds.setListener(this::onViewMorePublishedAds);

    CarouselListingAdapter adapter = new CarouselListingAdapter();
    // The ads are copied into a new list, so the adapter does not share the caller's list object.
    adapter.setListings(new ArrayList<>(ads));
    adapter.setListener(createAdsListener(adapter));
    publishedAds.setAdapter(adapter);
    // Loading is turned off only once the adapter is in place, which swaps the progress view for
    // the list.
    publishedAds.setLoading(false);
    publishedAds.setVisibility(View.VISIBLE);
  }

  private void onViewMorePublishedAds() {
    presenter.viewMorePublishedAdsClicked();
  }

  @Override public void openPublishedAds(String id, String username) {
    Intent intent = ProfileAdListActivity.createIntent(id, username, 0);
    startActivity(intent);
  }

  @Override public void openAdDetails(AdItem adItem) {
    Intent intent = IntentFactory2.getItemDetailsIntent(adItem);
    startActivity(intent);
  }

  @Override public void showMutualFriends(List<User> users) {
    mutualFriendsView.showFriends(users);
    mutualFriendsView.setVisibility(View.VISIBLE);
  }

  @Override public void openMutualFriendsList(User user, MutualFriends mutualFriends) {
    Intent intent = IntentFactory2.getMutualFriendsIntent(user, mutualFriends);
    startActivity(intent);
  }

  @Override public void hidePublishedViewMore() {
    publishedAds.hideViewMore();
  }

  @Override public void showEmptyState() {
    emptyState.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.start_posting_button) public void startPosting() {
    presenter.startPostingClicked();
  }

  @Override public void openPosting() {
    Intent intent = IntentFactory2.getPostingIntent();
    startActivity(intent);
  }

  @Override public void updateFavView(int adapterPosition) {
    // Refreshes one carousel row after a favourite change; updateItem ignores positions past the
    // end of the list.
    publishedAds.updateItem(adapterPosition);
  }

  @Override public void showFavouritesOk() {
    SnackbarUtils.showSnackbar(scrollViewLayout, getString(R.string.saved_in_ads_menu, getString(R.string.title_my_ads)), Snackbar.LENGTH_SHORT);
  }

  private ListingWidgetAdapter.ListingClickListener createAdsListener(CarouselListingAdapter adapter) {
    return new ListingWidgetAdapter.ListingClickListener() {
      @Override public void onItemClick(View view, int position) {
        // The position comes from the adapter this listener was built for, so the item is read
        // back from that same adapter.
        ListingWidget listingWidget = adapter.getItem(position);
        presenter.adClicked(listingWidget);
      }

      @Override public void onFavClick(View view, int position) {
        ListingWidget listingWidget = adapter.getItem(position);
        // The cast holds because showPublishedAds fills this carousel from a List<AdItem>. The row
        // position travels in the payload together with the ad id.
        presenter.addToFavoritesClicked(new FavouriteActionPayload(position, ((AdItem) listingWidget).getId()));
      }

      // Long presses do nothing here.
      @Override public void onItemLongClick(View view, int position) {
      }
    };
  }
}
