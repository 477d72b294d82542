/*
 * Shows a full-width horizontal carousel of widgets inside a nested RecyclerView, fed by a
 * SearchExperienceAdapter taken from the session component. bind hides the row when the carousel
 * has no widgets and sets up the nested list only while the adapter is empty. Later binds
 * therefore leave the loaded items in place until clearCarousel empties the adapter.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.HomeCarousel;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;

public class HomeCarouselViewHolder extends WidgetViewHolder {

    @BindView(R.id.home_carousel) RecyclerView recyclerView;

    /**
     * Filled by the inject call in the constructor, which runs before ButterKnife binding.
     */
    @Inject SearchExperienceAdapter adapter;

    public HomeCarouselViewHolder(View itemView,
                                  WidgetActionListener widgetActionListener) {
        super(itemView, widgetActionListener);

        DeloreanApplication.getInstance().getSessionComponent().inject(this);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SearchExperienceWidget data, int position) {
        final HomeCarousel homeCartoucel = (HomeCarousel) data;
        // Reset first because a recycled row may have been hidden by an earlier empty carousel.
        itemView.setVisibility(View.VISIBLE);
        if (homeCartoucel.getSearchExperienceWidgets().isEmpty()) {
            itemView.setVisibility(View.GONE);
        } else if (adapter.getItemCount() == 0) {
            // One span laid out horizontally gives a single scrolling row.
            StaggeredGridLayoutManager mLayoutManager =
                    new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setWidgetActionListener(widgetActionListener);
            adapter.setVisualizationMode(VisualizationMode.CAROUSEL);
            adapter.setWidgets(homeCartoucel.getSearchExperienceWidgets());
        }
    }

    public static View inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_recommendation, parent, false);
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        return view;
    }

    public void clearCarousel() {
        adapter.clear();
    }
}
