/*
 * Butter Knife binding that, given the fragment and its root view, looks up required views by id
 * into the fragment's annotated fields and wires clicks to clearLocationInput, clearSearchInput
 * and goBack. The lookups throw if an id is missing or has the wrong type, and the message names
 * the field or method. unbind clears the fragment fields and detaches all three listeners. It must
 * run only once, because a second call throws IllegalStateException.
 */
package olx.com.delorean.view.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ACSearchFragment_ViewBinding implements Unbinder {
  private ACSearchFragment target;

  /**
   * Each clicked view is kept so that unbind can remove its listener. The back button has no field
   * on the fragment, so its holder is the binding's only reference to it.
   */
  private View view2131296413;

  private View view2131296431;

  private View view2131296423;

  public ACSearchFragment_ViewBinding(final ACSearchFragment target, View source) {
    this.target = target;

    View view;
    target.suggestionList = Utils.findRequiredViewAsType(source, R.id.suggestion_list, "field 'suggestionList'", RecyclerView.class);
    target.locationList = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'locationList'", RecyclerView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.locationInput = Utils.findRequiredViewAsType(source, R.id.location_input, "field 'locationInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_location_button, "field 'clearLocationButton' and method 'clearLocationInput'");
    target.clearLocationButton = view;
    view2131296413 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before clearLocationInput is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearLocationInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_button, "field 'clearSearchButton' and method 'clearSearchInput'");
    target.clearSearchButton = view;
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'goBack'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    ACSearchFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionList = null;
    target.locationList = null;
    target.searchInput = null;
    target.locationInput = null;
    target.clearLocationButton = null;
    target.clearSearchButton = null;

    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
