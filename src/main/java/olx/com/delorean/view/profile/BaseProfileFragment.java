/*
 * Shared profile fragment that fills in the name, photo, bio and follow counts when its presenter
 * asks, and passes taps on the photo and on the following and followers areas back to that
 * presenter. Subclasses supply the presenter through getPresenter(). The click handlers and onStop
 * call it, so it must be non-null while the views are bound. Follower lists and full-screen photos
 * are opened by starting intents, and the loading indicators are delegated to the hosting
 * navigation activity.
 */
package olx.com.delorean.view.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.profile.BaseProfileContract;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.base.BaseFragment;

public abstract class BaseProfileFragment extends BaseFragment implements BaseProfileContract.View {

  /**
   * Set in onAttach by casting the host, so attaching to any activity other than ProfileActivity
   * throws ClassCastException.
   */
  protected ProfileActivity activity;
  @BindView(R.id.name) TextView name;
  @BindView(R.id.profile_photo) CircleImageView photo;
  @BindView(R.id.bio) TextView bio;
  @BindView(R.id.following) TextView following;
  @BindView(R.id.followers) TextView followers;
  ImageLoaderImpl imageLoader;

  @Override
  protected void initializeViews() {
  }

  @Override
  public void onAttach(Activity activity) {
    // Assigned before the call to super, so the reference is already in place when the base
    // lifecycle continues.
    this.activity = (ProfileActivity) activity;
    super.onAttach(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Lets subclasses add toolbar items; OtherProfileFragment relies on this for its share and
    // report menu.
    setHasOptionsMenu(true);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_base_profile;
  }

  @Override public void setName(String username) {
    this.name.setText(username);
  }

  /**
   * Each load clears the image view first and then fades the bitmap in over
   * Constants.IMAGE_FADE_IN_ANIMATION_TIME, so a reused view does not show the previous photo
   * while the new one loads.
   */
  @Override public void setImage(String image) {
    com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
        .resetViewBeforeLoading(true)
        .build();
    imageLoader.displayImageWithOptions(image, photo, options);
  }

  @Override public void showDefaultImage(String userId) {
    // Shows a local avatar that ImageUtils2 picks from the user id, instead of loading a remote
    // image.
    DrawableUtils.setDrawable(photo, ImageUtils2.getAvatarResId(userId));
  }

  @Override public void setBio(String bio) {
    // Visibility is set on every call, so the bio area is shown whatever text is passed.
    this.bio.setVisibility(View.VISIBLE);
    this.bio.setText(bio);
  }

  @Override public void setCounters(Counters counters) {
    // A null counters leaves both counts showing their previous text.
    if (counters != null) {
      this.following.setText(String.valueOf(counters.getFollowing()));
      this.followers.setText(String.valueOf(counters.getFollowers()));
    }
  }

  @Override public void openFollowersList(String userId, String username) {
    startActivity(IntentFactory2.getFollowersIntent(userId, username));
  }

  @Override public void openFollowingsList(String userId, String username) {
    startActivity(IntentFactory2.getFollowingIntent(userId, username));
  }

  @Override public void openImageFullScreen(List<PhotoSet> photoSet) {
    startActivity(IntentFactory2.getUserPhotosIntent(photoSet));
  }

  @Override public void showLoading() {
    getNavigationActivity().showLoading2();
  }

  @Override public void hideLoading() {
    getNavigationActivity().hideLoading2();
  }

  @OnClick(R.id.following_container) public void onClickFollowing() {
    getPresenter().followingsButtonClicked();
  }

  @OnClick(R.id.followers_container) public void onClickFollowers() {
    getPresenter().followersButtonClicked();
  }

  @OnClick(R.id.profile_photo) public void onClickImage() {
    getPresenter().imageClicked();
  }

  /**
   * The presenter is stopped before the fragment itself stops, so its work ends while the views
   * are still bound.
   */
  @Override public void onStop() {
    getPresenter().stop();
    super.onStop();
  }
}
