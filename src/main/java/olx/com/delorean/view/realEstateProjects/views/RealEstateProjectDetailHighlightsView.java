/*
 * RecyclerView that configures itself in both constructors: a vertical layout, nested scrolling
 * off, and one adapter created with the view. setData passes the highlights straight to that
 * adapter.
 */
package olx.com.delorean.view.realEstateProjects.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.adapters.amenities.HighlightsAdapter;
import olx.com.delorean.domain.realEstateProjects.entity.HighlightsEntity;

/**
 * Vertical list of the project's highlights, one row per highlight text.
 */
public class RealEstateProjectDetailHighlightsView extends RecyclerView {

    /**
     * Created by the field initializer, which runs before either constructor calls init, so the
     * adapter exists when it is attached.
     */
    private final HighlightsAdapter adapter = new HighlightsAdapter();

    public RealEstateProjectDetailHighlightsView(Context context) {
        super(context);
        init(context);
    }

    public RealEstateProjectDetailHighlightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        // With nested scrolling off, a scrolling parent handles the gestures and this list does
        // not scroll on its own.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setData(HighlightsEntity highlights) {
        // Only the adapter's data changes; the layout manager and adapter set in init stay the
        // same.
        adapter.setHighlights(highlights);
    }
}
