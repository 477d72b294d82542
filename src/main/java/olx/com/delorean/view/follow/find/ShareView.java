/*
 * Banner view with an image, a title and a share button. The constructor's following flag picks
 * the image and text. Construction inflates the layout, binds the child views, sets the background
 * and fills the content. A button click is passed to an optional share listener.
 */
package olx.com.delorean.view.follow.find;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.UserToFollowAdapter2;
import olx.com.delorean.application.DeloreanApplication;

public class ShareView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.find_friend_share_image)
    ImageView imageView;
    @BindView(R.id.find_friends_title)
    TextView textView;
    @BindView(R.id.find_friends_share_button)
    TextView button;
    private UserToFollowAdapter2.OnShareClickListener bannerListener;
    /**
     * Fixed at construction, because bindData reads it only once.
     */
    private boolean following;

    public ShareView(Context context, boolean following) {
        super(context);
        this.following = following;
        setupViews();
    }


    private void setupViews() {
        // Inflation must come before ButterKnife.bind, because binding looks up the inflated
        // children by id.
        inflate(getContext(), R.layout.view_find_friends_share, this);
        ButterKnife.bind(this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_grey));
        // Runs last because it dereferences the fields bound above.
        bindData();
    }

    public void setOnBannerClickListener(UserToFollowAdapter2.OnShareClickListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    private void bindData() {
        imageView.setImageResource(following ? R.drawable.pic_following_share : R.drawable.pic_followers_share);
        // Strings come from the application instance rather than the view's context, and the
        // follower text is formatted with a fixed string argument.
        textView.setText(following ? DeloreanApplication.getInstance().getString(R.string.following_share_with_your_friends) : DeloreanApplication.getInstance().getString(R.string.follower_share_with_your_friends, "Swapmart"));
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set, or after it is set to null, are ignored.
        if (bannerListener != null) {
            bannerListener.onShareClick();
        }
    }
}
