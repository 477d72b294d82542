/*
 * A ListingWidgetAdapter variant that builds an AdHolder around a CarouselAdView for every view
 * type, which leaves the createHolder and bindHolder hooks as stubs. It also keeps a query string
 * that callers set and read back through getQuery.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.adapters.holder.AdHolder;
import olx.com.delorean.view.ad.CarouselAdView;

public class CarouselListingAdapter extends ListingWidgetAdapter {

    private String query;

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  int viewType) {
        // Replaces the parent's dispatch by view type, so even types the parent would send to
        // createHolder get an ad holder.
        return new AdHolder(new CarouselAdView(parent.getContext()), listener, CarouselListingAdapter.this);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        //Not used here
        return null;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {
        //Not used here
    }

}
