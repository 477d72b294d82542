/*
 * Binds the pager, toolbar and tab layout fields of MyAdsFragment to the inflated view and nulls
 * them on unbind.
 */
package olx.com.delorean.fragments.myads;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

public class MyAdsFragment_ViewBinding implements Unbinder {
  private MyAdsFragment target;

  public MyAdsFragment_ViewBinding(MyAdsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type, so the layout must define all
    // three views.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyAdsFragment target = this.target;
    // Clearing the target first makes any later unbind throw rather than act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.toolbar = null;
    target.tabLayout = null;
  }
}
