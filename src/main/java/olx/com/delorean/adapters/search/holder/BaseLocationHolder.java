/*
 * Abstract base for rows in the location suggestion list: the constructor binds the subclass's
 * annotated views through ButterKnife, and each subclass fills its row from a LocationSuggestion
 * in bind.
 */
package olx.com.delorean.adapters.search.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import olx.com.delorean.domain.entity.location.LocationSuggestion;

public abstract class BaseLocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    public BaseLocationHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Does nothing by default; subclasses that handle taps override it and register themselves as
     * the row's click listener.
     */
    @Override
    public void onClick(View view) {
    }

    public abstract void bind(final LocationSuggestion suggestion);

}
