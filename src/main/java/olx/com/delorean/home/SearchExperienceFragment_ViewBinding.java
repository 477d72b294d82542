/*
 * Butter Knife binding for SearchExperienceFragment. The constructor looks up each required view
 * in the source hierarchy, writes it into the fragment's fields and attaches debounced click
 * listeners that forward to the fragment's handler methods. Views with a listener are also kept in
 * this object's own fields so unbind can detach them. unbind may be called only once: it clears
 * the fragment's fields and the listeners, and a second call throws.
 */
package olx.com.delorean.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.letgo.ar.R;

import olx.com.delorean.view.TrackedRecyclerView;

public class SearchExperienceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchExperienceFragment target;

  /**
   * These six fields keep every clickable view so unbind can remove its listener, including the
   * filter and sort views, which have no field on the fragment.
   */
  private View viewSearchMessage;

  private View viewSearchButton;

  private View viewLocationSelector;

  private View viewNotificationHub;

  private View viewFilters;

  private View viewSorting;

  public SearchExperienceFragment_ViewBinding(final SearchExperienceFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from the inflated layout, this throws with a message naming the field
    // and method, so a layout that drops a required view fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.search_message, "field 'searchMessage' and method 'onSearchPressed'");
    target.searchMessage = Utils.castView(view, R.id.search_message, "field 'searchMessage'", TextView.class);
    viewSearchMessage = view;
    // The debouncing listener disables all such listeners until the main thread runs its re-enable
    // step, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchPressed();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onSearchButtonPressed'");
    target.searchButton = Utils.castView(view, R.id.search_button, "field 'searchButton'", ImageView.class);
    viewSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchButtonPressed();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_experience_widgets_list, "field 'recyclerView'", TrackedRecyclerView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.toolbar_location_name, "field 'txtLocation'", TextView.class);
    target.layoutHomeBar = Utils.findRequiredViewAsType(source, R.id.toolbar_location, "field 'layoutHomeBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_location_container, "field 'layoutLocationSelector' and method 'onLocationNameClick'");
    target.layoutLocationSelector = Utils.castView(view, R.id.toolbar_location_container, "field 'layoutLocationSelector'", LinearLayout.class);
    viewLocationSelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationNameClick();
      }
    });
    target.layoutFilters = Utils.findRequiredViewAsType(source, R.id.toolbar_filters, "field 'layoutFilters'", LinearLayout.class);
    // imgTick is bound as a plain View, so no type cast or cast check is applied.
    target.imgTick = Utils.findRequiredView(source, R.id.icon_filter_applied, "field 'imgTick'");
    view = Utils.findRequiredView(source, R.id.notification_hub, "field 'notificationHub' and method 'onNotificationHubPressed'");
    target.notificationHub = Utils.castView(view, R.id.notification_hub, "field 'notificationHub'", ImageView.class);
    viewNotificationHub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationHubPressed();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resultsFound = Utils.findRequiredViewAsType(source, R.id.results_found, "field 'resultsFound'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Bound only for its click handler; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.filter_headers_filter, "method 'onFiltersClick'");
    viewFilters = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersClick();
      }
    });
    // Same as the filters binding, with the found view stored straight into the field that unbind
    // clears.
    viewSorting = Utils.findRequiredView(source, R.id.filter_headers_sort, "method 'onSortingClick'");
    viewSorting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortingClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchExperienceFragment target = this.target;
    // Rejects a second unbind; the constructor is the only place bindings are set up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the teardown steps, so this binding object releases the fragment
    // from here on.
    this.target = null;

    target.searchMessage = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.searchButton = null;
    target.recyclerView = null;
    target.txtLocation = null;
    target.layoutHomeBar = null;
    target.layoutLocationSelector = null;
    target.layoutFilters = null;
    target.imgTick = null;
    target.notificationHub = null;
    target.toolbar = null;
    target.resultsFound = null;
    target.coordinatorLayout = null;

    // The listeners are removed because each anonymous listener captures the fragment; left in
    // place, the views would keep it reachable.
    viewSearchMessage.setOnClickListener(null);
    viewSearchMessage = null;
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewLocationSelector.setOnClickListener(null);
    viewLocationSelector = null;
    viewNotificationHub.setOnClickListener(null);
    viewNotificationHub = null;
    viewFilters.setOnClickListener(null);
    viewFilters = null;
    viewSorting.setOnClickListener(null);
    viewSorting = null;
  }
}
