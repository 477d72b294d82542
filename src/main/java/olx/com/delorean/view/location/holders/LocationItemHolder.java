/*
 * Draws a single-line location row for whole-country, place, header, history, parent and near-me
 * items, and reports taps on the row container as item clicks. Each of these accept overloads sets
 * the text, the text colour, the icon visibility and the drill-down visibility. Because holders
 * are recycled, this stops state from a previous item from showing through. Header rows use
 * colorPrimary and all others neutral_main; separator and suggestion items keep the empty base
 * accept.
 */
package olx.com.delorean.view.location.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.location.HistoryItem;
import olx.com.delorean.domain.entity.location.NearMeItem;
import olx.com.delorean.domain.entity.location.ParentItem;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceHeaderItem;
import olx.com.delorean.domain.entity.location.PlaceItem;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.util.DrawableUtils;

public class LocationItemHolder extends LocationBaseHolder {

    @BindView(R.id.item_name)
    TextView text;

    @BindView(R.id.item_image)
    ImageView icon;

    @BindView(R.id.item_drill_down)
    ImageView drillDown;

    public LocationItemHolder(View itemView) {
        super(itemView);
    }

    /**
     * getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while a row is being removed or
     * before layout, and that value is passed on as is.
     */
    @OnClick(R.id.item_container)
    public void onClick() {
        listener.onItemClick(getAdapterPosition());
    }

    @Override
    public void accept(WholeCountryItem wholeCountryItem) {
        text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.neutral_main));
        text.setText(wholeCountryItem.getName());
        showIcon(R.drawable.ic_location);
        drillDown.setVisibility(View.INVISIBLE);
        text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.neutral_main));
    }

    @Override
    public void accept(PlaceItem placeItem) {
        PlaceDescription placeDescription = placeItem.getPlaceDescription();
        // Only places whose description has children show the drill-down view; INVISIBLE hides it
        // but keeps its space.
        if (placeDescription.hasChildren()) {
            drillDown.setVisibility(View.VISIBLE);
        } else {
            drillDown.setVisibility(View.INVISIBLE);
        }

        // GONE, unlike INVISIBLE, frees the icon's layout space for place rows.
        icon.setVisibility(View.GONE);

        text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.neutral_main));
        text.setText(placeDescription.getName());
    }

    @Override
    public void accept(PlaceHeaderItem headerItem) {
        // Header rows stand out with colorPrimary and show neither an icon nor the drill-down
        // view.
        int color = ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary);
        text.setTextColor(color);
        text.setText(headerItem.getName());
        icon.setVisibility(View.GONE);
        drillDown.setVisibility(View.INVISIBLE);
    }

    @Override
    public void accept(HistoryItem historyItem) {
        PlaceDescription placeDescription = historyItem.getPlaceDescription();
        // History rows show the name together with its parent, while parent rows below show the
        // bare name.
        text.setText(placeDescription.getNameAndParent());
        showIcon(R.drawable.ic_location);
        drillDown.setVisibility(View.INVISIBLE);
        text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.neutral_main));
    }

    @Override
    public void accept(ParentItem parentItem) {
        PlaceDescription placeDescription = parentItem.getPlaceDescription();
        text.setText(placeDescription.getName());
        showIcon(R.drawable.ic_location);
        drillDown.setVisibility(View.INVISIBLE);
        text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.neutral_main));
    }

    @Override
    public void accept(NearMeItem nearMeItem) {
        text.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.neutral_main));
        text.setText(nearMeItem.getName());
        // Near-me rows use the auto-locate drawable; the other icon rows use ic_location.
        showIcon(R.drawable.ic_autolocation);
        drillDown.setVisibility(View.INVISIBLE);
    }

    /**
     * Tints the drawable with textColorPrimaryDark and then makes the icon visible, undoing any
     * GONE left by a recycled place or header row.
     */
    private void showIcon(int iconId) {
        DrawableUtils.setTintedDrawable(icon, iconId, R.color.textColorPrimaryDark);
        icon.setVisibility(View.VISIBLE);
    }

}
