/*
 * ButterKnife binding that finds the fragment's TabLayout and ViewPager by id and checks their
 * types. unbind clears both fields.
 */
package olx.com.delorean.view.follow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

public class FollowContainerFragment_ViewBinding implements Unbinder {
  private FollowContainerFragment target;

  public FollowContainerFragment_ViewBinding(FollowContainerFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view found has a different type.
    target.tabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.follow_list_tabs, "field 'tabLayout'", TabLayout.class);
    target.pager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.follow_list_container, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FollowContainerFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;
  }
}
