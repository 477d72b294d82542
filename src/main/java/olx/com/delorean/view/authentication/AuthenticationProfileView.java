/*
 * Profile header that inflates its own layout into itself, binds an avatar image and two text
 * rows, and fills them on request. Title and subtitle keep the visibility the layout gives them
 * until a value is set, and are then made visible; nothing here hides them again. The avatar
 * remembers the last URL it loaded in the image view's tag, so a repeated call with the same URL
 * does not reload.
 */
package olx.com.delorean.view.authentication;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class AuthenticationProfileView extends RelativeLayout {

    @BindView(R.id.profile_user_image)
    ImageView profileImage;
    @BindView(R.id.profile_title)
    TextView profileTitle;
    @BindView(R.id.profile_sub_title)
    TextView profileSubtitle;

    public AuthenticationProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Inflate must come before ButterKnife.bind, because the bind looks up the three child views
     * by id inside this view, and they exist only once inflate has attached the layout.
     */
    public void initialize() {
        inflate(getContext(), getLayoutResource(), this);

        ButterKnife.bind(this);
    }

    public void setTitle(String text) {
        // Only null is skipped here, so an empty string still makes the title visible and blank;
        // setSubTitle also skips empty text.
        if (text != null) {
            profileTitle.setVisibility(View.VISIBLE);
            profileTitle.setText(text);
        }
    }

    public String getTitle() {
        return profileTitle.getText()
                           .toString();
    }

    /**
     * Takes a color resource id, not a packed ARGB value, because it is resolved through
     * ContextCompat.getColor.
     */
    public void setTitleColor(int color) {
        profileTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setSubTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            profileSubtitle.setVisibility(View.VISIBLE);
            profileSubtitle.setText(text);
        }
    }

    public void setSubTitle(Spanned text) {
        if (!TextUtils.isEmpty(text)) {
            profileSubtitle.setVisibility(View.VISIBLE);
            profileSubtitle.setText(text);
        }
    }

    public void setImage(String url) {
        String currentTag = (String) profileImage.getTag();
        // The tag holds the last URL that started a load. Example: setImage("a") twice shows the
        // placeholder and loads once; a null or empty URL shows the placeholder and leaves the tag
        // as it was.
        if (currentTag == null || !currentTag.equals(url)) {
            DrawableUtils.setDrawable(profileImage, R.drawable.pic_avatar_1);
            if (url != null && !url.isEmpty()) {
                ImageLoaderImpl.getInstance()
                               .displayImageWithOptions(url, profileImage, getDisplayImageOptions());
                profileImage.setTag(url);
            }
        }
    }

    public void hideImage() {
        profileImage.setVisibility(GONE);
    }

    /**
     * Caching in memory and on disk lets the same avatar URL be shown again without another
     * download.
     */
    private DisplayImageOptions getDisplayImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true)
                            .cacheOnDisk(true)
                            .build();
    }

    private int getLayoutResource() {
        return R.layout.view_authentication_profile;
    }
}
