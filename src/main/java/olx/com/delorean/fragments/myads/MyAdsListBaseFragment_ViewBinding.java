/*
 * Binds the list screen's loading view, empty view and RecyclerView fields on a base fragment and
 * nulls them on unbind.
 */
package olx.com.delorean.fragments.myads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.AdsEmptyView;

public class MyAdsListBaseFragment_ViewBinding implements Unbinder {
  private MyAdsListBaseFragment target;

  public MyAdsListBaseFragment_ViewBinding(MyAdsListBaseFragment target, View source) {
    this.target = target;

    // The loading view is bound untyped, so any View type is accepted there.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ads_empty_view, "field 'emptyView'", AdsEmptyView.class);
    target.adsList = Utils.findRequiredViewAsType(source, R.id.ads_list, "field 'adsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAdsListBaseFragment target = this.target;
    // Only the first unbind acts; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, showLoading and hideLoading skip their work because they check
    // for a null loading view.
    target.loading = null;
    target.emptyView = null;
    target.adsList = null;
  }
}
