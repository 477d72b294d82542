/*
 * Seller card on the ad page: avatar, name, phone area, mutual-friends line and a chat button.
 * setData fills it from the ad's user and loads the avatar, falling back to a default drawable.
 * Clicks go to Runnables that the host sets for chat, call and show-number; any other registered
 * click opens the seller's profile. The host drives the phone area through showPhoneLoading and
 * hidePhoneLoading, and the mutual-friends line through showMutualFriends.
 */
package olx.com.delorean.view.ad.details;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUrlResizer;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.view.profile.ProfileActivity;

public class ProfileView extends FrameLayout implements View.OnClickListener {

  @BindView(R.id.item_details_profile_image) ImageView profileImage;
  @BindView(R.id.item_details_username) TextView txtUsername;
  @BindView(R.id.txt_phone) TextView txtPhone;
  @BindView(R.id.txt_show_number) TextView txtShowNumber;
  @BindView(R.id.item_details_mutual_friends_count) TextView txtMutualFriendsCount;
  @BindView(R.id.chat_with_seller) Button buttonChat;
  @BindView(R.id.loading_phone_number) ProgressBar loadingPhoneNumber;
  @BindView(R.id.view_profile_container) View viewProfileContainer;
  @BindView(R.id.view_card_profile_extension) View viewProfileExtension;
  @BindView(R.id.phone_container) View phoneContainer;

  private Activity activity;
  private AdItem item;
  /**
   * These actions stay null until the host sets them, and runAction skips a null action.
   */
  private Runnable chatAction;
  private Runnable callAction;
  private Runnable showNumberAction;
  /**
   * Becomes true once showMutualFriends shows a following or non-empty friends line, and nothing
   * here sets it back to false.
   */
  private boolean mutualFriendsShown = false;

  public ProfileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  private void initialize(Context context) {
    activity = (Activity) context;
    inflate(getContext(), getLayoutId(), this);
    ButterKnife.bind(this);
    ABTestService abTestService = getApplicationComponent().getAbTestService();
    // The card extension is shown only when the A/B service says so; otherwise it keeps its
    // visibility from the layout.
    if (abTestService.shouldShowContactCardExtension()) {
      viewProfileExtension.setVisibility(VISIBLE);
    }
    DrawableUtils.setCompoundDrawables(txtPhone, R.color.textColorPrimaryDark,
        R.drawable.ic_call, 0, 0, 0);
    viewProfileContainer.setOnClickListener(this);
    txtShowNumber.setOnClickListener(this);
    txtPhone.setOnClickListener(this);
    buttonChat.setOnClickListener(this);
    // OR-ing the flag adds an underline and keeps the paint flags the view already had.
    txtShowNumber.setPaintFlags(txtShowNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  public void setData(AdItem adItem) {
    this.item = adItem;
    User user = adItem.getUser();
    if (user != null) {
      loadProfileImage(adItem, true);
      txtUsername.setText(adItem.getUser().getName());
      // The phone row is visible exactly when the user reports a hidden phone.
      phoneContainer.setVisibility(adItem.getUser().hasHiddenPhone() ? VISIBLE : GONE);
      // With a phone number present, the show-number link is hidden and the number is shown with a
      // highlight colour on both the text and its call icon.
      if (!TextUtils.isEmpty(adItem.getUser().getPhone())) {
        txtShowNumber.setVisibility(GONE);
        txtPhone.setText(adItem.getUser().getPhone());
        txtPhone.setTextColor(ContextCompat.getColor(activity, R.color.selected_tab_indicator));
        DrawableUtils.setCompoundDrawables(txtPhone, R.color.selected_tab_indicator,
            R.drawable.ic_call, 0, 0, 0);
      }
    } else {
      loadProfileImage(adItem, false);
    }
  }

  private void loadProfileImage(AdItem item, boolean hasUser) {
    int defaultDrawableId;
    String url = null;
    // A user id picks the avatar drawable from that id; without one, the generic default avatar is
    // used.
    if (item.hasUserId()) {
      defaultDrawableId = ImageUtils2.getAvatarResId(item.getUserId());
    } else {
      defaultDrawableId = ImageUtils2.getDefaultAvatarResId();
    }
    // The default drawable is set first, so it is what the view shows when no remote image is
    // loaded.
    DrawableUtils.setDrawable(profileImage, defaultDrawableId);
    if (hasUser) {
      if (item.getUser().hasPhoto()) {
        url = item.getUser().getFirstImage(PhotoSize.MEDIUM).getUrl();
      }
      // This runs whether or not a photo URL was found, and the result decides below whether a
      // remote load happens.
      url = ImageUrlResizer.buildResizedUrl(url, ImageUrlResizer.ImageSize.MY_PROFILE, activity);
    }
    // The image fades in over a fixed duration, is cached on disk, and the view is reset before
    // each load.
    final DisplayImageOptions options = new DisplayImageOptions.Builder()
        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
        .cacheOnDisk(true)
        .resetViewBeforeLoading(true)
        .build();
    if (!TextUtils.isEmpty(url)) {
      ImageLoaderImpl.getInstance().displayImageWithOptions(url, profileImage, options);
    } else {
      DrawableUtils.setDrawable(profileImage, defaultDrawableId);
    }
  }

  public boolean isMutualFriendsShown() {
    return mutualFriendsShown;
  }

  /**
   * Following takes precedence over the friends count. Example: when not following and there are
   * three mutual users, the plural string gets the count 3. With null or empty friends the
   * empty-counter text is shown, and in every case the line is made visible.
   */
  public void showMutualFriends(MutualFriends mutualFriends, boolean isFollowing) {
    String txtFriendCount = getResources().getString(R.string.mutual_friends_counter_empty);
    if (isFollowing) {
      txtFriendCount = getResources().getString(R.string.mutual_friends_counter_following);
      mutualFriendsShown = true;
    } else if (mutualFriends != null && mutualFriends.getUsers() != null && !mutualFriends.getUsers().isEmpty()) {
      txtFriendCount = getResources().getQuantityString(R.plurals.friends_common_count,
          mutualFriends.getUsers().size(), mutualFriends.getUsers().size());
      mutualFriendsShown = true;
    }
    txtMutualFriendsCount.setText(txtFriendCount);
    txtMutualFriendsCount.setVisibility(VISIBLE);
  }

  public void setChatAction(Runnable action) {
    chatAction = action;
  }

  public void setCallAction(Runnable action) {
    callAction = action;
  }

  public void setShowAction(Runnable action) {
    showNumberAction = action;
  }

  /**
   * Only four views use this listener: the profile container, the show-number link, the phone text
   * and the chat button. That means the default branch handles only the container.
   */
  @Override public void onClick(View v) {

    switch (v.getId()) {
      case R.id.txt_show_number:
        runAction(showNumberAction);
        break;
      case R.id.txt_phone:
        // While the phone text still equals the mask string, tapping it reveals the number instead
        // of calling it.
        if (txtPhone.getText().toString().equals(activity.getString(R.string.default_phone_mask))) {
          runAction(showNumberAction);
        } else {
          runAction(callAction);
        }
        break;
      case R.id.chat_with_seller:
        runAction(chatAction);
        break;
      default:
        // item is null until setData runs, so a tap before then does nothing.
        if (item != null) {
          activity.startActivity(ProfileActivity.createIntent(item.getUser()));
        }
        break;
    }
  }

  private void runAction(Runnable action) {
    if (action != null) {
      action.run();
    }
  }

  protected ApplicationComponent getApplicationComponent() {
    return DeloreanApplication.getInstance().getAppComponent();
  }

  /**
   * Both the phone text and the show-number link are hidden while the number loads.
   */
  public void showPhoneLoading() {
    loadingPhoneNumber.setVisibility(VISIBLE);
    txtPhone.setVisibility(GONE);
    txtShowNumber.setVisibility(GONE);
  }

  public void hidePhoneLoading() {
    // Only the phone text comes back, so the show-number link stays hidden after loading.
    loadingPhoneNumber.setVisibility(GONE);
    txtPhone.setVisibility(VISIBLE);
  }

  protected int getLayoutId() {
    return R.layout.view_item_details_profile_new;
  }
}
