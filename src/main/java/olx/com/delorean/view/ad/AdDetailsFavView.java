/*
 * Shows a favourite icon for one ad on its details screen and handles taps on it. setup stores the
 * ad id and listener, then asks the session's favourites repository whether the ad is favourited
 * and picks the active or inactive drawable. A tap hands the action to the listener, then reads
 * the repository again so the icon reflects the state after the listener returns.
 */
package olx.com.delorean.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.ad.details.FavouriteView;

public class AdDetailsFavView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.ad_fav_icon)
    ImageView favImage;
    private FavouriteView.OnFavouriteClickListener listener;
    /**
     * Stays null until setup runs; while it is null, refreshFavourite does nothing and the icon is
     * left unchanged.
     */
    private String adId = null;

    public AdDetailsFavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setup(String adId, FavouriteView.OnFavouriteClickListener listener) {
        this.adId = adId;
        this.listener = listener;
        refreshFavourite();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_fav, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap before setup, or after setup with a null listener, is ignored.
        if(listener != null){
            listener.onActionFavourite();
            refreshFavourite();
        }
    }

    public void refreshFavourite() {
        if(adId != null){
            showFavourite(DeloreanApplication.getInstance().getSessionComponent().getFavouritesRepository().isAdFavourite(adId));
        }
    }

    public void showFavourite(boolean isFavourite) {
        if(isFavourite){
            DrawableUtils.setDrawable(favImage, R.drawable.ic_favorite);
        } else {
            DrawableUtils.setDrawable(favImage, R.drawable.ic_favorite_inactive);
        }
    }

}
