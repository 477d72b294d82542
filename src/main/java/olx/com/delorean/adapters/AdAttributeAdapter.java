/*
 * Shows a list of ad attributes in a RecyclerView, inflating one attribute row per item and
 * binding it with the item at that position. The list starts null, and the adapter shows zero rows
 * until setAttributes supplies one.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.holder.AdAttributeHolder;
import olx.com.delorean.domain.entity.ad.AdAttribute;

public class AdAttributeAdapter extends RecyclerView.Adapter {

    protected List<AdAttribute> attributes;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made, and it returns
        // an AdAttributeHolder.
        bindHolder((AdAttributeHolder) holder, position);
    }

    public AdAttributeHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_details_attribute, parent, false);
        return new AdAttributeHolder(v);
    }

    public void bindHolder(AdAttributeHolder holder, int position) {
        // Only reached for positions below getItemCount(), which returns 0 while attributes is
        // null, so attributes is non-null here.
        holder.bind(attributes.get(position));
    }

    public void setAttributes(List<AdAttribute> attributes) {
        // Keeps the caller's list itself, not a copy, then calls notifyDataSetChanged().
        this.attributes = attributes;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return attributes == null ? 0 : attributes.size();
    }
}
