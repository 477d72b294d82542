/*
 * Profile header for posting, with an avatar, an overlay image over it and an editable name field
 * inside a TextInputLayout. The field's floating label is set from a string resource when the view
 * is created. The name field becomes visible once non-empty text is set, and getName returns what
 * it currently holds. The avatar uses the same tag-based reload guard as
 * AuthenticationProfileView, except that an empty URL still starts a load.
 */
package olx.com.delorean.view.authentication;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class PostingAuthenticationProfileView extends RelativeLayout {

    @BindView(R.id.profile_user_image)
    ImageView profileImage;
    @BindView(R.id.profile_user_name)
    EditText profileUserName;
    @BindView(R.id.text_profile_name_input_layout)
    TextInputLayout textProfileNameInputLayout;
    @BindView(R.id.image_overlay)
    ImageView overlay;


    public PostingAuthenticationProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void initialize() {
        inflate(getContext(), getLayoutResource(), this);

        ButterKnife.bind(this);
        // Must follow bind, since the input layout field is null until then.
        textProfileNameInputLayout.setHint(getContext().getString(R.string.posting_phone_validation_user_name));
    }

    public void hideOverlay() {
        // Only hides the overlay; nothing here shows it again.
        overlay.setVisibility(GONE);
    }


    public void setName(String text) {
        // Null or empty text leaves the field unchanged, so an earlier name stays.
        if (!TextUtils.isEmpty(text)) {
            profileUserName.setVisibility(View.VISIBLE);
            profileUserName.setText(text);
        }
    }

    public String getName(){
        String name = profileUserName.getText().toString();
        // Returns the content as typed, without trimming, and an empty field gives "".
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public void setImage(String url) {
        String currentTag = (String) profileImage.getTag();
        if (currentTag == null || !currentTag.equals(url)) {
            DrawableUtils.setDrawable(profileImage, R.drawable.pic_avatar_1);
            // Only null is skipped, so an empty URL is still passed to the loader and stored as
            // the tag.
            if (url != null) {
                ImageLoaderImpl.getInstance()
                               .displayImageWithOptions(url, profileImage, getDisplayImageOptions());
                profileImage.setTag(url);
            }
        }
    }

    /**
     * Gives callers the avatar view so they can work on it directly.
     */
    public ImageView getImage(){
        return profileImage;
    }

    private DisplayImageOptions getDisplayImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true)
                            .cacheOnDisk(true)
                            .build();
    }

    private int getLayoutResource() {
        return R.layout.view_authentication_posting_profile;
    }

}
