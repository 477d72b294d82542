/*
 * Fills an empty-state panel (image, title, subtitle, action text) for ad lists. setStatus chooses
 * between published ads, favourites and an empty my-ads filter, and two more methods show
 * connection or generic errors. The constructor inflates and binds the layout, so the four bound
 * views exist before any setter runs. For published ads and favourites, whether userName is null
 * or empty decides the layout. With no name, the subtitle and an action are shown: post an ad
 * after a draft check, or go home. With a name, the title is formatted with that name and the
 * action and subtitle are hidden.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.listing.AdsEmptyViewStatus;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.DrawableUtils;

/**
 * Empty state for ad lists. needToShow only records the owner's request, which is read back
 * through shouldShow.
 */
public class AdsEmptyView extends FrameLayout implements RecyclerViewWithEmptyView.EmptyView {

    @BindView(R.id.empty_ads_image) ImageView image;
    @BindView(R.id.empty_ads_subtitle) TextView subtitle;
    @BindView(R.id.empty_ads_title)
    TextView title;
    @BindView(R.id.empty_ads_action) TextView action;
    /**
     * This is the constructor's context. It is used to format strings and to start the home
     * activity.
     */
    private Context context;
    private boolean needToShow;

    public AdsEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout is inflated into this view as children, so calling initView again adds a second
     * copy.
     */
    public void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.empty_ads, this);
        ButterKnife.bind(this);
    }

    public void setStatus(AdsEmptyViewStatus empty) {
        String userName = empty.getUserName();
        // Any status not named in the switch leaves the view as it was.
        switch (empty.getAdsStatus()) {
            case PUBLISHED:
                setPublished(userName);
                break;
            case FAVOURITES:
                setFavorites(userName);
                break;
            case MY_ADS_FILTER:
                setMyAdsFilterEmpty();
                break;
        }
    }

    public void setPublished(String userName) {
        // isOtherUser is true exactly when userName is null or empty, and that case gets the
        // posting call to action; a non-empty name takes the else branch.
        boolean isOtherUser = (userName == null || userName.isEmpty());
        // The same flag shows or hides the action and the subtitle.
        setVisibility(isOtherUser);
        if (isOtherUser) {
            title.setText(R.string.empty_published_ads_title);
            subtitle.setText(R.string.empty_published_ads_subtitle);
            DrawableUtils.setDrawable(image, R.drawable.pic_published_ads);
            action.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackingContextImpl.getInstance().setOriginPostingFlow("myads");
                    DeloreanApplication application = DeloreanApplication.getInstance();
                    application.getTrackingManager().postingTapPost();
                    //noinspection ConstantConditions
                    application.getSessionComponent().getPostingDraftHandler().startPostingWithDraftCheck(getContext(), new PostingDraftHandler.StartPostingCallback() {
                        @Override
                        public void startPosting() {
                            Intent intent = IntentFactory2.getPostingIntent();
                            // The activity is started from the application object rather than an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            DeloreanApplication.getInstance().startActivity(intent);
                        }
                    });
                }
            });
            action.setText(R.string.publish);
        } else {
            // This branch sets only the title and image. The action is already hidden, and any
            // click listener set earlier stays attached to it.
            title.setText(String.format(context.getString(R.string.empty_published_ads_not_me), userName));
            DrawableUtils.setDrawable(image, R.drawable.pic_published_ads);
        }
    }

    public void setFavorites(String userName) {
        // The test is the negation of setPublished's: here a non-empty name sets isOtherUser, and
        // the own-list layout sits in the else branch.
        boolean isOtherUser = !(userName == null || userName.isEmpty());
        setVisibility(!isOtherUser);
        if (isOtherUser) {
            // The name is placed into the format specifier of the localized string.
            title.setText(String.format(context.getString(R.string.empty_favorites_ads_not_me), userName));
            DrawableUtils.setDrawable(image, R.drawable.pic_favorites);
        } else {
            title.setText(R.string.empty_favorites_ads_title);
            subtitle.setText(R.string.empty_favorites_ads_subtitle);
            DrawableUtils.setDrawable(image, R.drawable.pic_favorites);
            action.setText(R.string.discover);
            // The home intent starts from the stored context without FLAG_ACTIVITY_NEW_TASK,
            // unlike the posting action.
            action.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = IntentFactory2.getHomeIntent();
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * The title is the only text left, whoever the user is, because the subtitle and action are
     * both hidden.
     */
    public void setMyAdsFilterEmpty() {
        title.setText(R.string.my_ads_filters_empty);
        subtitle.setVisibility(GONE);
        DrawableUtils.setDrawable(image, R.drawable.pic_published_ads);
        action.setVisibility(GONE);
    }

    /**
     * Only the action and subtitle are toggled; the title and image stay as they are.
     */
    private void setVisibility(boolean isCurrentUser) {
        action.setVisibility(isCurrentUser ? VISIBLE : GONE);
        subtitle.setVisibility(isCurrentUser ? VISIBLE : GONE);
    }

    @Override
    public void setNeedToShow(boolean show) {
        needToShow = show;
    }

    @Override
    public boolean shouldShow() {
        return needToShow;
    }

    /**
     * The subtitle is forced visible again here, because an earlier setter may have hidden it.
     */
    public void setConnectionErrorStatus() {
        DrawableUtils.setDrawable(image, R.drawable.pic_error_connection);
        title.setText(R.string.connection_error_title);
        subtitle.setText(R.string.connection_error_subtitle);
        action.setVisibility(GONE);
        subtitle.setVisibility(VISIBLE);
    }

    public void setGenericErrorStatus() {
        DrawableUtils.setDrawable(image, R.drawable.pic_error);
        title.setText(R.string.error_title);
        subtitle.setText(R.string.error_subtitle);
        action.setVisibility(GONE);
        subtitle.setVisibility(VISIBLE);
    }
}
