/*
 * Runs the location-picking flow as a stack of fragments. A LocationFragment sits at the root, and
 * onPlaceSelected pushes a PlaceFragment for each place the user drills into. When a fragment
 * reports a chosen location, the activity serializes it to JSON with the injected Gson and sets it
 * as the activity result, together with the near-me flag, before finishing. The "origin_source"
 * intent extra steers the flow: "filter" keeps a different root setup and a rightward exit
 * transition, while "posting" or "editing" make isPosting return true.
 */
package olx.com.delorean.view.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.view.base.BaseFragmentActivity;

@Instrumented
public class LocationActivity extends BaseFragmentActivity implements LocationCallback2 {

  /**
   * Set by LocationActivityMembersInjector during getApplicationComponent().inject(this) in
   * onCreate, which runs before any fragment can call onLocationSelected.
   */
  Gson gson;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getApplicationComponent().inject(this);
    setToolbarVisible(true);
    getToolbar().setTitle(getTitleResId());
    // Fragments are added only on a fresh start. After recreation the fragment manager restores
    // the existing ones, and adding another would stack a duplicate root.
    if (savedInstanceState == null) {
      if (isFromFilter()) {
        showFragmentWithFlags(new LocationFragment(), true, false);
      } else {
        // Outside the filter flow, every back stack entry is popped inclusively and synchronously
        // before the root fragment is shown with the other flag combination.
        resetLocationFlow();
        showFragmentWithFlags(new LocationFragment(), false, true);
      }
    }
  }

  private int getTitleResId() {
    return getIntent().getIntExtra("activityMapTitle", R.string.publish);
  }

  public boolean isFromFilter() {
    return getIntent().getStringExtra("origin_source").equals("filter");
  }

  @Override
  public boolean isPosting() {
    return getIntent().getStringExtra("origin_source").equals("posting")
        || getIntent().getStringExtra("origin_source").equals("editing");
  }

  @Override
  public void onBackPressed() {
    // With one entry or none left, popping would empty the container, so the screen closes
    // instead. For example, pressing back on the root fragment at count 1 finishes the activity.
    if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
      finish();
    } else {
      getSupportFragmentManager().popBackStack();
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Each selected place adds a new PlaceFragment on top, so back walks up the place tree one level
   * at a time.
   */
  @Override
  public void onPlaceSelected(long placeID, String placeName) {
    addFragment(PlaceFragment.newInstance(placeID, placeName));
  }

  @Override
  public void onLocationSelected(UserLocation location, boolean isNearMe) {
    Intent intent = new Intent();
    // The location travels as a JSON string under "location"; the caller must parse it with a
    // compatible Gson setup.
    intent.putExtra("location", gson.toJson(location));
    intent.putExtra("is_near_me", isNearMe);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void finish() {
    // The exit transition is chosen after super.finish(): filter origins slide out to the right,
    // every other origin slides to the bottom.
    boolean isFilterScreen = isFromFilter();
    super.finish();
    if(isFilterScreen) {
      returnToFilter();
    } else {
      returnToPrevious();
    }
  }

  private void resetLocationFlow() {
    getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  private void returnToFilter() {
    transitionToRight();
  }

  private void returnToPrevious() {
    transitionToBottom();
  }
}
