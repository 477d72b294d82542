/*
 * Horizontal carousel of recommended ads, with a progress view shown in its place while loading.
 * The constructor reads the styled attributes, inflates the layout, binds both views and gives the
 * carousel a horizontal layout manager. After that, the caller supplies the adapter and switches
 * between the loading and content states with setLoading.
 */
package olx.com.delorean.view.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.CarouselListingAdapter;

public class AdRecommendationView extends RelativeLayout {

    @BindView(R.id.ad_commendations_carousel)
    RecyclerView carousel;

    @BindView(R.id.progress_load)
    View progressView;

    @SuppressWarnings("UnusedDeclaration")
    public AdRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyles(context, attrs);
        initView();
    }

    private void applyStyles(Context context, AttributeSet attrs) {
        // No styled attribute is read yet; the array is only obtained and recycled.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, com.norravia.ui.R.styleable.AdRecommendationView);
        styledAttributes.recycle();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ad_recommendation, this);
        ButterKnife.bind(this);
        // The orientation is horizontal and reverseLayout is false, so the first adapter item sits
        // at the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            getContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        );
        carousel.setLayoutManager(layoutManager);
    }

    public void setLoading(boolean isLoading) {
        // Exactly one of the two views is visible at a time, and GONE lets the visible one take
        // over the layout space.
        if(isLoading){
            progressView.setVisibility(View.VISIBLE);
            carousel.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
            carousel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing null detaches the current adapter, which RecyclerView allows.
     */
    public void setAdapter(CarouselListingAdapter carouselListingAdapter) {
        carousel.setAdapter(carouselListingAdapter);
    }

}
