/*
 * Feeds a RecyclerView with toggle buttons built from a list of ButtonItem, and adds one separator
 * row at each end. Adapter positions are offset by one from the item list: position 0 and the last
 * position are separators, and position p shows items[p - 1]. A tap on a bound button passes its
 * item to the shared ButtonClickListener and then passes the item index to the position listener.
 * Callers must call notifyDataSetChanged themselves after addItems, clearItems or resetSelection,
 * because none of these notify.
 */
package com.norravia.button_group_view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.button_group_view.R;
import com.norravia.button_group_view.model.ButtonClickListener;
import com.norravia.button_group_view.model.ButtonItem;
import com.norravia.button_group_view.view.FlatToggleButton;
import com.norravia.button_group_view.view.ScrollableButtonGroupView;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroupAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter; addAll stores the caller's ButtonItem references, so active flags are
     * changed on the same objects the caller holds.
     */
    private final List<ButtonItem> items;
    private final ScrollableButtonGroupView.OnPositionClickListener positionListener;
    private int layoutId;
    private ButtonClickListener clickListener;

    public ButtonGroupAdapter(final ScrollableButtonGroupView.OnPositionClickListener positionListener, int layoutId) {
        this.layoutId = layoutId;
        this.items = new ArrayList<>();
        this.positionListener = positionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder itemViewHolder, final int position) {
        bindItem((ItemViewHolder) itemViewHolder, position);
    }

    /**
     * View type 1 inflates the configured button layout, whose root must be a FlatToggleButton
     * because the cast is unchecked; any other type inflates the separator layout into a
     * SeparatorViewHolder.
     */
    @NonNull
    public ItemViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // create a new view
        if (viewType == 1) {
            final FlatToggleButton flatToggleButton = (FlatToggleButton) LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new ItemViewHolder(flatToggleButton);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.separator, parent, false);
            return new SeparatorViewHolder(view);
        }
    }

    /**
     * Separator holders are skipped, so position - 1 is only used for inner rows. For example,
     * with 3 items, positions 1..3 map to items 0..2.
     */
    public void bindItem(@NonNull final ItemViewHolder holder, final int position) {
        if (!(holder instanceof SeparatorViewHolder)) {
            holder.bind(items.get(position - 1), position - 1);
        }
    }

    /**
     * The first and last adapter positions are separators (type 0) and the rest are buttons (type
     * 1); with an empty list the count is 2 and both rows are separators.
     */
    @Override
    public int getItemViewType(final int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // +2 to add separators
        return items.size() + 2;
    }

    public void clearItems() {
        items.clear();
    }

    public void setClickListener(final ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears every item's active flag without notifying, so the views only change on the next
     * rebind.
     */
    public void resetSelection() {
        for (ButtonItem item : items) {
            item.active = false;
        }
    }

    public void addItems(List<ButtonItem> newItems) {
        items.addAll(newItems);
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        void bind(final ButtonItem item, final int position) {
            final FlatToggleButton text = (FlatToggleButton) itemView;
            text.setText(item.text);
            text.setId(item.id);
            text.setActive(item.active);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The listener receives the item before the scroll is requested; the position
                    // here is the item index, already reduced by one in bindItem.
                    clickListener.onButtonClick(item);
                    positionListener.onPositionClick(position);
                }
            });
        }
    }

    private class SeparatorViewHolder extends ItemViewHolder {

        SeparatorViewHolder(View view) {
            super(view);
        }

        /**
         * Does nothing, so a separator keeps its inflated layout unchanged.
         */
        @Override
        void bind(ButtonItem item, int position) {

        }
    }
}
