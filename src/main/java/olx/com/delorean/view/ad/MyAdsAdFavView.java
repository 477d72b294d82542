/*
 * Favourite icon with no click handling and no repository lookup. It starts in the active state
 * and changes only when setFavourite is called. The drawable getters are protected so a subclass
 * can choose other icons.
 */
package olx.com.delorean.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class MyAdsAdFavView extends LinearLayout {

    @BindView(R.id.ad_fav_icon)
    ImageView favImage;

    public MyAdsAdFavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_fav_myads, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // This call must come after the bind call, because favImage stays null until binding fills
        // it.
        setFavourite(true);
    }

    public void setFavourite(boolean isFavourite) {
        favImage.setImageResource(isFavourite ? getActiveResource() : getInactiveResource());
    }

    protected int getActiveResource() {
        return R.drawable.ic_favorite;
    }

    protected int getInactiveResource() {
        return R.drawable.ic_favorite_inactive;
    }


}
