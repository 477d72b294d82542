/*
 * A row that shows a user's name and avatar and opens that user's profile when tapped.
 * setFriendData drives everything: it sets the name, picks an image URL, passes it through
 * loadImage to displayImage, makes the row visible and installs the click listener.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.profile.ProfileActivity;

public class FriendView extends RelativeLayout {

    @BindView(R.id.friend_name)
    TextView name;
    @BindView(R.id.friend_image)
    ImageView image;

    private void setName(String name) {
        this.name.setText(name);
    }

    private void loadImage(String url, String userId) {
        displayImage(image, url, userId);
    }

    private void displayImage(ImageView imageView, String image, String userId) {
        // A local avatar chosen from the user id is shown at once, so the view is not blank while
        // the image loads.
        DrawableUtils.setDrawable(imageView, ImageUtils2.getAvatarResId(userId));

        // Fades the loaded bitmap in over Constants.IMAGE_FADE_IN_ANIMATION_TIME and caches it on
        // disk.
        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME)).cacheOnDisk(true).build();

        ImageLoaderImpl.getInstance().displayImageWithOptions(image, imageView, options);
    }

    public void setFriendData(User user) {
        setName(user.getName());
        // A user with a photo gets the small-size first image. A user without one gets a URI to
        // the same id-based avatar drawable, so the loader is given a URL in both cases.
        String imageUrl = user.hasPhoto() ? user.getFirstImage(PhotoSize.SMALL).getUrl()
                : ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(user.getId()));
        loadImage(imageUrl, user.getId());
        setVisibility(VISIBLE);
        // Each call replaces the previous click listener with one bound to this user.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendView.this.getContext().startActivity(ProfileActivity.createIntent(user));
            }
        });
    }

    protected FriendView() {
        super(null);
    }
}
