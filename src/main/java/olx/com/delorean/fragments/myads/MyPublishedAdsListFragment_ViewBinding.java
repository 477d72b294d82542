/*
 * Binds the published-ads fragment's filter container and filter text views after the base class
 * binds its own views, and clears them on unbind before the base class clears its bindings. The
 * constructor fails on a missing view or one of the wrong type, and a second unbind throws.
 */
package olx.com.delorean.fragments.myads;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyPublishedAdsListFragment_ViewBinding extends MyAdsListBaseFragment_ViewBinding {
  private MyPublishedAdsListFragment target;

  public MyPublishedAdsListFragment_ViewBinding(MyPublishedAdsListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPublishedAdsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.filterContainer = null;
    target.filterText = null;

    super.unbind();
  }
}
