/*
 * Wires the error fragment's retry button to onRetryClick and undoes that wiring on unbind.
 */
package olx.com.delorean.view.billing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class BillingErrorFragment_ViewBinding implements Unbinder {
  private BillingErrorFragment target;

  private View tryAgainView;

  @UiThread
  public BillingErrorFragment_ViewBinding(final BillingErrorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks try_again_button, and names the method that needed it in the
    // message.
    view = Utils.findRequiredView(source, R.id.try_again_button, "method 'onRetryClick'");
    tryAgainView = view;
    // The debouncing listener drops taps that follow too quickly, so rapid repeated taps do not
    // trigger several retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the target is nulled first so that this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
  }
}
