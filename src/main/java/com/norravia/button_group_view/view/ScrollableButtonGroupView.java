/*
 * Scrollable button group that puts a horizontal RecyclerView inside the base container and fills
 * it through a ButtonGroupAdapter with a CenterLayoutManager. A tap goes from the adapter's holder
 * to the wrapped listener, which clears all active flags, marks the tapped item, rebinds
 * everything and forwards the item. Meanwhile, the adapter's position callback smooth-scrolls
 * toward the tapped index. Subclasses choose the button layout by overriding getChildLayoutId,
 * which runs during construction.
 */
package com.norravia.button_group_view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norravia.button_group_view.R;
import com.norravia.button_group_view.adapter.ButtonGroupAdapter;
import com.norravia.button_group_view.adapter.CenterLayoutManager;
import com.norravia.button_group_view.model.ButtonClickListener;
import com.norravia.button_group_view.model.ButtonItem;

import java.util.List;

public class ScrollableButtonGroupView extends BaseButtonGroupView {

    private ButtonGroupAdapter adapter;

    private RecyclerView recyclerView;

    public ScrollableButtonGroupView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView();
    }

    /**
     * getChildLayoutId is read here, on the constructor path, so an override must not depend on
     * subclass fields that are assigned later.
     */
    protected void initRecyclerView() {
        recyclerView = (RecyclerView) LayoutInflater.from(getContext()).inflate(R.layout.scroll_view, buttonLayout, false);
        LinearLayoutManager layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
        addButtonView(recyclerView);
    }

    private ButtonGroupAdapter getAdapter() {
        return new ButtonGroupAdapter(new OnPositionClickListener() {
            @Override
            public void onPositionClick(final int position) {
                recyclerView.smoothScrollToPosition(position);
            }
        }, getChildLayoutId());
    }

    protected int getChildLayoutId() {
        return R.layout.flat_scrollable_toggle_button_view;
    }

    /**
     * Wraps the caller's listener so that only one item is active: flags are reset and the tapped
     * item is set before notifyDataSetChanged, and only then is the caller told.
     */
    public void setButtonClickListener(final ButtonClickListener listener) {
        adapter.setClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(final ButtonItem item) {
                adapter.resetSelection();
                item.active = true;
                adapter.notifyDataSetChanged();
                listener.onButtonClick(item);
            }
        });
    }

    /**
     * Empties the adapter's list without notifying and keeps the RecyclerView in the container;
     * the rows change on the next notify, such as the one in setButtons.
     */
    @Override
    public void clearButtons() {
        adapter.clearItems();
    }

    /**
     * Appends to the items already held, notifies, then scrolls to the first active item of the
     * passed list.
     */
    public void setButtons(final List<ButtonItem> items) {
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
        scrollToSelected(items);
    }

    /**
     * Posts the scroll so it runs after the pending layout. Only the first active item counts, and
     * nothing scrolls if none is active; the index passed is the list index, so the third item
     * gives 2.
     */
    private void scrollToSelected(final List<ButtonItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).active) {
                final int position = i;
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(position);
                    }
                });
                break;
            }
        }
    }

    /**
     * Receives the index of a tapped button, which the view scrolls to the center.
     */
    public interface OnPositionClickListener {
        public void onPositionClick(int position);
    }
}
