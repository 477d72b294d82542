/*
 * Shows a listing sub-header carousel as one full-row item in a staggered grid and passes its tile
 * and header events on to a listener. createView inflates the row and stores the listener in a
 * static field. bind casts the widget to ListingSubHeaderWidget, registers this holder with the
 * carousel and hands the carousel its data entity. Tile selections and the carousel's ready
 * callback go to that stored listener, so createView must run before any of these events arrive.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;
import olx.com.delorean.domain.searchexp.entity.ListingSubHeaderWidget;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.view.listingSubHeader.views.ListingSubHeaderCarouselView;

public class ListingSubHeaderViewHolder extends WidgetViewHolder implements ListingSubHeaderCarouselView.ListingSubHeaderListener{

    @BindView(R.id.subheader_container)
    ListingSubHeaderCarouselView subheaderContainer;

    /**
     * Static, so every instance shares one listener, and each createView call replaces it for
     * holders created earlier too.
     */
    private static SubHeaderListener tileListener;

    public ListingSubHeaderViewHolder(View itemView, WidgetActionListener widgetActionListener) {
        super(itemView,widgetActionListener);
        ButterKnife.bind(this, itemView);

    }

    public void bindData(ListingSubHeaderDataEntity listingSubHeaderDataEntity) {

        // A null entity leaves the carousel showing whatever it was last given.
        if (listingSubHeaderDataEntity != null) {
            subheaderContainer.setData(listingSubHeaderDataEntity);
        }
    }

    @Override
    public void bind(SearchExperienceWidget widget, int position) {

        subheaderContainer.setListingSubHeaderListener(this);
        // Throws ClassCastException if a widget of any other type reaches this holder.
        ListingSubHeaderWidget listingSubHeaderWidget = (ListingSubHeaderWidget)widget;
        bindData(listingSubHeaderWidget.getListingSubHeaderDataEntity());
    }


    public static View createView(ViewGroup parent, SubHeaderListener OnTileClicked) {
        View newView;
        tileListener = OnTileClicked;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        newView = inflater.inflate(R.layout.fragment_listing_subheader, parent, false);
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) newView.getLayoutParams();
        params.setFullSpan(true); // the item should occupy full row so should set FullSpan true
        return newView;
    }

    @Override
    public void onTileSelected(ListingSubHeaderTilesInformationEntity tile, int position) {
        tileListener.onTileClick(tile,position);
    }

    public interface SubHeaderListener {
        void onTileClick(ListingSubHeaderTilesInformationEntity tile, int position);

        void onHeaderClick(View view);
    }

    @Override
    public void onRecyclerReady(View view) {
        // The carousel's ready callback is reported as a header click, passing on the view it
        // supplied.
        tileListener.onHeaderClick(view);
    }
}
