/*
 * Builds each row as an AdHolder around a new AdView, handing it the inherited listener and this
 * adapter. The other holder factory returns null and the bind hook does nothing.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.adapters.holder.AdHolder;
import olx.com.delorean.view.ad.AdView;

public class AdAdapter extends ListingWidgetAdapter {

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new AdHolder(new AdView(parent.getContext()), listener, this);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void bindHolder(RecyclerView.ViewHolder holder, int position) {

    }


}
