/*
 * Base for the my-ads lists. It keeps the ad items and the click callback that subclasses pass to
 * their holders, and reports the item count from the list.
 */
package olx.com.delorean.adapters.myads;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.listeners.AdClickListener;

public abstract class MyAdsBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<AdItem> items = new ArrayList<>();
    protected AdClickListener callback;

    public MyAdsBaseAdapter(AdClickListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Assigns a fresh empty list instead of clearing the old one, so a list passed earlier to
        // setItems is left untouched.
        this.items = new ArrayList<>();
        notifyDataSetChanged();
    }
}
