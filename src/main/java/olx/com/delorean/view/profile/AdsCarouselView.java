/*
 * A vertical compound view that shows a title, a "view more" link and a horizontally scrolling
 * RecyclerView of listings, with a progress view that takes the list's place while loading. The
 * constructor inflates the layout and binds the child fields before any other method can touch
 * them. Callers then supply the adapter, title and listener, switch the loading state, and ask for
 * single rows to be refreshed by position. Taps on the link go to the registered ViewMoreListener,
 * if there is one.
 */
package olx.com.delorean.view.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.adapters.CarouselListingAdapter;
import olx.com.delorean.util.DrawableUtils;

public class AdsCarouselView extends LinearLayout {

  @BindView(R.id.title) TextView title;
  @BindView(R.id.view_more) TextView viewMore;
  @BindView(R.id.progress_load) View progressView;
  @BindView(R.id.carousel) RecyclerView carousel;
  private ViewMoreListener listener;

  public AdsCarouselView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
    initViews();
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdRecommendationView);

    typedArray.recycle();
  }

  private void initViews() {
    // The layout is inflated into this view before ButterKnife.bind, because binding looks up the
    // child ids in the inflated hierarchy.
    LayoutInflater.from(getContext()).inflate(R.layout.view_ads_carousel, this);
    ButterKnife.bind(this);
    setOrientation(VERTICAL);

    DrawableUtils.setCompoundDrawables(viewMore, R.color.primary, 0, 0, R.drawable.ic_arrow_forward, 0);

    // Horizontal and not reversed, so the first item sits at the left.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    carousel.setLayoutManager(layoutManager);
  }

  /**
   * Exactly one of progressView and carousel is visible after each call, so loading and the list
   * never show together.
   */
  public void setLoading(boolean loading) {
    if (loading) {
      progressView.setVisibility(VISIBLE);
      carousel.setVisibility(GONE);
    } else {
      progressView.setVisibility(GONE);
      carousel.setVisibility(VISIBLE);
    }
  }

  public void hideViewMore() {
    viewMore.setVisibility(GONE);
  }

  public void setAdapter(CarouselListingAdapter adapter) {
    carousel.setAdapter(adapter);
  }

  public void setTitle(int titleRes) {
    title.setText(titleRes);
  }

  public void setListener(ViewMoreListener listener) {
    this.listener = listener;
  }

  /**
   * Without a listener the tap is ignored instead of failing.
   */
  @OnClick(R.id.view_more) public void viewMoreClick() {
    if (listener != null) {
      listener.onViewMorePressed();
    }
  }

  /**
   * Refreshes only rows that exist. With no adapter, or a position at or past the item count (for
   * example position 5 with 5 items), nothing happens. Negative positions are not filtered here.
   */
  public void updateItem(int position) {
    RecyclerView.Adapter adapter = carousel.getAdapter();
    if (adapter != null && position < adapter.getItemCount()) {
      adapter.notifyItemChanged(position);
    }
  }

  public interface ViewMoreListener {
    void onViewMorePressed();
  }
}
