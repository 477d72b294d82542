/*
 * Favourite toggle for listing cells that shows whether an ad is favourited and reports taps along
 * with the cell position. bindItem or bindAdId store the id, listener and position, then read the
 * session's favourites repository to choose an icon. A tap only forwards the view and position, so
 * the icon changes only when refreshFavourite or showFavourite is called again.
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

import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdItem;

public class AdFavView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.ad_fav_icon)
    ImageView favImage;
    private ListingWidgetAdapter.ListingClickListener listener;
    private String adId = null;
    /**
     * This is the position reported through onFavClick, taken unchanged from the last bind.
     */
    private int position;

    public AdFavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void bindItem(AdItem item, ListingWidgetAdapter.ListingClickListener listener, int position) {
        // A null item clears the stored id, which turns refreshFavourite into a no-op, so the icon
        // from the previous bind stays in place.
        bindAdId(item == null ? null : item.getId(), listener, position);
    }

    public void bindAdId(String adId, ListingWidgetAdapter.ListingClickListener listener, int position) {
        this.adId = adId;
        this.listener = listener;
        this.position = position;
        refreshFavourite();
    }

    /**
     * Replaces only the listener; the id and position keep their last bound values.
     */
    public void setOnItemClickListener(ListingWidgetAdapter.ListingClickListener listener){
        this.listener = listener;
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_fav, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(listener != null){
            listener.onFavClick(view, position);
        }
    }

    public void refreshFavourite() {
        if(adId != null){
            showFavourite(DeloreanApplication.getInstance().getSessionComponent().getFavouritesRepository().isAdFavourite(adId));
        }
    }

    public void showFavourite(boolean isFavourite) {
        favImage.setImageResource(isFavourite ? getActiveResource() : getInactiveResource());
    }

    /**
     * These getters are protected so a subclass can supply other drawables.
     */
    protected int getActiveResource() {
        return R.drawable.ic_favorite;
    }

    protected int getInactiveResource() {
        return R.drawable.ic_favorite_inactive;
    }


}
