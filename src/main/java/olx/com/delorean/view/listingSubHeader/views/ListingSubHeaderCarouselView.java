/*
 * Horizontal carousel header for a listing. The constructor inflates its layout into this view and
 * binds it, and setData fills the heading, the optional subheading and the label, then hands the
 * tiles to a new adapter. The view acts as the adapter's listener and forwards tile clicks and the
 * data-update-complete callback to an outer ListingSubHeaderListener, which must be set before
 * either one fires.
 */
package olx.com.delorean.view.listingSubHeader.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.listingSubHeader.ListingSubHeaderAdapter;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;
import olx.com.delorean.view.TrackedRecyclerView;

public class ListingSubHeaderCarouselView extends FrameLayout implements ListingSubHeaderAdapter.ListingSubHeaderListener {

    private ListingSubHeaderAdapter tilesAdapter;
    private ListingSubHeaderDataEntity data;
    private ListingSubHeaderListener listener;

    @BindView(R.id.heading)
    TextView heading;

    @BindView(R.id.subHeaderRecyclerView)
    TrackedRecyclerView subHeaderRecyclerView;

    @BindView(R.id.subHeading)
    TextView subHeading;

    @BindView(R.id.newOnOLXLabel)
    TextView newOnOLXLabel;

    @BindView(R.id.listingSubheaderLayout)
    ConstraintLayout listingSubheaderLayout;

    private int currentPosition = 0;

    public interface ListingSubHeaderListener {
        void onTileSelected(ListingSubHeaderTilesInformationEntity item, int position);

        void onRecyclerReady(View subHeaderRecyclerView);
    }

    public ListingSubHeaderCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the attribute constructor is declared, which is the one used when the view is
        // inflated from XML.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Adds the layout as children of this FrameLayout, so ButterKnife.bind can find the ids on
        // this.
        inflate(getContext(), R.layout.view_listing_subheader_recycler_view, this);
        ButterKnife.bind(this);
        // Fixed size lets the list skip relayout when its content changes, and turning nested
        // scrolling off keeps its scrolls from passing to a scrolling parent.
        subHeaderRecyclerView.setHasFixedSize(true);
        subHeaderRecyclerView.setVerticalFadingEdgeEnabled(false);
        subHeaderRecyclerView.setNestedScrollingEnabled(false);
        subHeaderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setData(ListingSubHeaderDataEntity data) {
        this.data = data;
        // Empty or null text leaves the current text and visibility unchanged, and nothing here
        // hides a view shown by an earlier call.
        if (!TextUtils.isEmpty(data.getTitle())) {
            heading.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getSubTitle())) {
            subHeading.setText(data.getSubTitle());
            subHeading.setVisibility(View.VISIBLE);
        }
        if (data.isNewOnOLX()) {
            newOnOLXLabel.setVisibility(View.VISIBLE);
        }
        bindTiles();
    }

    public void setListingSubHeaderListener(ListingSubHeaderListener listener) {
        this.listener = listener;
    }

    private void bindTiles() {
        // Each setData builds a new adapter that replaces the old one, and the listener is set
        // before the tiles arrive so their callbacks reach this view.
        tilesAdapter = new ListingSubHeaderAdapter();
        tilesAdapter.setListener(this);
        subHeaderRecyclerView.setAdapter(tilesAdapter);
        tilesAdapter.setTiles(data.getTilesInfo());
    }

    @Override
    public void onTileClicked(ListingSubHeaderTilesInformationEntity item, int position) {
        listener.onTileSelected(item, position);
    }

    @Override
    public void getViewOnDataUpdateComplete() {
        // Passes the RecyclerView itself so the outer listener can work with it once the tiles are
        // in place.
        listener.onRecyclerReady(subHeaderRecyclerView);
    }
}
