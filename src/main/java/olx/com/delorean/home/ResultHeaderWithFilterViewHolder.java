/*
 * Renders the header above search results as one full-row item, in one of three states chosen from
 * the SearchResultHeader: an empty search, results with an extended location, or a plain result
 * count. Each state sets which of the location, filter and no-results containers are visible, then
 * fills the matching text. Clicking the filter header reports CHANGE_FILTERS to the widget
 * listener.
 */
package olx.com.delorean.home;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.SearchResultHeader;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.util.TextFormatter;

public class ResultHeaderWithFilterViewHolder extends WidgetViewHolder {

	@BindView(R.id.extended_location_container) LinearLayout extendedLocationContainer;
	@BindView(R.id.extended_location_information) TextView extendedLocationText;
	@BindView(R.id.results_found) TextView resultsFound;
	@BindView(R.id.filter_container) LinearLayout filterContainer;
	@BindView(R.id.no_results_container) LinearLayout noResultsContainer;
	@BindView(R.id.location_text) TextView locationText;

	public ResultHeaderWithFilterViewHolder(View itemView, WidgetActionListener widgetActionListener) {
		super(itemView,widgetActionListener);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * The binding class wires this to the filter_headers_filter view, with click debouncing.
	 */
	@OnClick public void onFilterHeaderClick() {
		widgetActionListener.onWidgetAction(WidgetActionListener.Type.CHANGE_FILTERS, null);
	}

	@Override
	public void bind(SearchExperienceWidget widget, int position) {
		SearchResultHeader resultHeader = (SearchResultHeader) widget;
		// The checks run in this order, so an empty search wins even when an extended location is
		// also set. For example, isEmptySearch true with hasExtendedLocation true still shows the
		// no-results state.
		if (resultHeader.isEmptySearch()) {
			showEmptySearch();
			showNoResults();
			// The empty state names the extended location, not the plain location name.
			showLocationText(locationText, resultHeader.getExtendedLocationName());
		} else if (resultHeader.hasExtendedLocation()) {
			showExtendedLocation();
			showResultsWithLocation(resultHeader.getResultCount(),
					resultHeader.getLocationName(), resultHeader.getExtendedLocationName());
		} else {
			showFilterOnly();
			showResultCount(resultHeader.getResultCount());
		}
	}


	public static View createView(ViewGroup parent) {
		View newView;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		newView = inflater.inflate(R.layout.viewholder_results_header_with_filter, parent, false);
		StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) newView.getLayoutParams();
		params.setFullSpan(true); // the item should occupy full row so should set FullSpan true
		return newView;
	}

	private void showResultCount(long resultCount) {
		String sResultCount = TextFormatter.formatNumber(Long.valueOf(resultCount));
		resultsFound.setText(itemView.getContext().getString(R.string.x_results_found, sResultCount));
	}

	private void showNoResults() {
		// Uses a fixed string and ignores the result count.
		resultsFound.setText(R.string.zero_results_found);
	}

	private void showResultsWithLocation(long resultCount, String locationName, String extendedLocationName) {
		Context context = itemView.getContext();
		String sResultCount = TextFormatter.formatNumber(Long.valueOf(resultCount));
		String message;
		// With no location name, the near-me message is used and the near_me label becomes the
		// text to color. Otherwise both location names and the count fill
		// x_ads_in_location_with_previous.
		if (TextFormatter.isEmpty(locationName)) {
			locationName = itemView.getResources().getString(R.string.near_me);
			message = context.getString(R.string.search_results_near_me, sResultCount);
		} else {
			message = context.getString(R.string.x_ads_in_location_with_previous, extendedLocationName, sResultCount, locationName);
		}
		// colorSuffix receives the current text color and the location name to mark within the
		// message.
		Spannable line1Spannable = TextFormatter.colorSuffix(extendedLocationText.getCurrentTextColor(), locationName, message);
		extendedLocationText.setText(line1Spannable);
	}

	/**
	 * Uses the same near-me fallback as showResultsWithLocation, but without a count.
	 */
	private void showLocationText(TextView textView, String locationName) {
		Context context = itemView.getContext();
		String message;
		if (TextFormatter.isEmpty(locationName)) {
			locationName = itemView.getResources().getString(R.string.near_me);
			message = context.getString(R.string.displaying_results_near_me);
		} else {
			message = context.getString(R.string.displaying_results_in_x, locationName);
		}
		textView.setText(TextFormatter.colorSuffix(textView.getCurrentTextColor(), locationName, message));
	}

	/**
	 * Each of the three show methods sets all three containers every time, so a recycled holder
	 * never keeps visibility from a previous state.
	 */
	private void showFilterOnly() {
		extendedLocationContainer.setVisibility(View.GONE);
		filterContainer.setVisibility(View.VISIBLE);
		noResultsContainer.setVisibility(View.GONE);
	}

	private void showExtendedLocation() {
		extendedLocationContainer.setVisibility(View.VISIBLE);
		filterContainer.setVisibility(View.GONE);
		noResultsContainer.setVisibility(View.GONE);
	}

	private void showEmptySearch() {
		extendedLocationContainer.setVisibility(View.GONE);
		filterContainer.setVisibility(View.VISIBLE);
		noResultsContainer.setVisibility(View.VISIBLE);
	}

}
