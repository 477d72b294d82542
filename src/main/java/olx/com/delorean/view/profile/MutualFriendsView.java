/*
 * Shows up to five mutual friends as a row of small circular avatars, with their names joined by
 * commas beneath. showFriends walks the first five users, adding an avatar and appending a name
 * for each, and then sets the caption. When there are more than five friends, the caption becomes
 * an HTML string with a colored count of those left unnamed. Each call appends avatars to whatever
 * the row already holds.
 */
package olx.com.delorean.view.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.util.DisplayUtils;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class MutualFriendsView extends LinearLayout {
  @BindView(R.id.user_images) LinearLayout userImages;
  @BindView(R.id.user_names) TextView userNames;

  public MutualFriendsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public void initViews() {

    LayoutInflater.from(getContext()).inflate(R.layout.view_new_mutaul_friends, this);
    ButterKnife.bind(this);
    setOrientation(VERTICAL);
  }

  public void showFriends(List<User> users) {
    String namesText = "";
    // A null list throws here. An empty list adds no avatars and sets an empty caption.
    int size = users.size();
    int maxElems = 5;
    // Example: 7 users add 5 avatars and the names of users 0 to 4, and the caption reports 2
    // more.
    for (int i = 0; i < size && i < maxElems; i++) {
      User user = users.get(i);
      addUserImage(user);
      namesText = appendName(namesText, i, user.getName());
    }
    updateCounterText(size, namesText);
  }

  private void updateCounterText(int size, String namesText) {
    // Uses the same limit of five as showFriends, so size - 5 is the number of friends left
    // unnamed; with 7 users the string receives "2".
    if (size > 5) {
      // primary color as RRGGBB, dropping the alpha byte
      String colorStr = String.format("%X", getResources().getColor(R.color.primary)).substring(2);
      String bodyText = getContext().getString(R.string.profile_followers_counter, namesText, colorStr, String.valueOf(size - 5));

      this.userNames.setText(TextFormatter.fromHtml(bodyText));
    } else {
      this.userNames.setText(namesText);
    }
  }

  private String appendName(String namesText, int i, String name) {
    // A separator goes before every name except the first, so the text grows as "A", then "A, B",
    // and so on.
    if (i > 0) {
      namesText = new StringBuilder().append(namesText).append(", ").toString();
    }
    namesText = new StringBuilder().append(namesText).append(name).toString();
    return namesText;
  }

  private CircleImageView loadUserImage(User user, CircleImageView image) {
    // The local avatar is set first, so the view shows a placeholder while the loader fetches the
    // remote photo. Users without a photo get the same avatar, passed to the loader as a drawable
    // URI.
    DrawableUtils.setDrawable(image, ImageUtils2.getAvatarResId(user.getId()));
    String resource = user.hasPhoto() ? user.getFirstImage(PhotoSize.SMALL).getUrl() : ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(user.getId()));
    ImageLoaderImpl.getInstance().displayImage(resource, image);
    return image;
  }

  private void addUserImage(User user) {
    CircleImageView userImage = loadUserImage(user, new CircleImageView(getContext()));
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The right margin of 16 is in raw pixels, while the 40 used for width and height is converted
    // from dp.
    params.setMargins(0, 0, 16, 0);
    params.width = params.height = DisplayUtils.dpToPx(getContext(), 40);
    userImage.setLayoutParams(params);
    userImages.addView(userImage);
  }
}
