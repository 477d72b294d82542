/*
 * Lists categories as PostingCategoryHolder rows and passes the showIcon flag to each bind. The
 * list and listener come only from the constructor, and the list is held by reference with no
 * setter. Each bind attaches a new click listener that captures that row's category and forwards
 * it, with the clicked position, to OnCategoryClickListener.
 */
package olx.com.delorean.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.PostingCategoryHolder;
import olx.com.delorean.domain.entity.category.Category;

public class CategoryAdapter extends RecyclerView.Adapter {

    private List<Category> categories = new ArrayList<>();
    private boolean showIcon = true;
    private final OnCategoryClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCategoryHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategoryHolder((PostingCategoryHolder) holder, position);
    }

    public CategoryAdapter(List<Category> categories, boolean showIcon, OnCategoryClickListener listener) {
        // Keeps the caller's list rather than a copy, replacing the empty list from the field
        // initializer. Changes the caller makes show up only after a RecyclerView notify call.
        this.categories = categories;
        this.showIcon = showIcon;
        this.listener = listener;
    }

    public PostingCategoryHolder createCategoryHolder(ViewGroup parent, int viewType) {
        final View categoryView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_with_parent, parent, false);
        return new PostingCategoryHolder(categoryView);
    }

    public void bindCategoryHolder(PostingCategoryHolder holder, int position) {
        final Category category = categories.get(position);
        holder.bind(category, showIcon);
        // The category is captured at bind time. The reported position is the one the holder
        // passes to onItemClick, which shadows the bind position.
        holder.setClickListener(new BaseHolder.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.onCategoryClick(category, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero.
        return categories == null || categories.isEmpty() ? 0 : categories.size();
    }

    public interface OnCategoryClickListener {
        public void onCategoryClick(Category category, int position);
    }
}
