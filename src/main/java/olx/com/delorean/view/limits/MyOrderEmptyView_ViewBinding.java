/*
 * Binds the four view fields of MyOrderEmptyView, looked up by id in a source view, and clears
 * them on unbind.
 */
package olx.com.delorean.view.limits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyOrderEmptyView_ViewBinding implements Unbinder {
  private MyOrderEmptyView target;

  public MyOrderEmptyView_ViewBinding(MyOrderEmptyView target, View source) {
    this.target = target;

    // These lookups are required. A missing or wrongly typed child fails the binding, and the
    // error names the field.
    target.image = Utils.findRequiredViewAsType(source, R.id.empty_ads_image, "field 'image'", ImageView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.empty_ads_subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.empty_ads_title, "field 'title'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.empty_ads_action, "field 'action'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderEmptyView target = this.target;
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the bound views. Any show or setStatus call on the view after this would throw.
    target.image = null;
    target.subtitle = null;
    target.title = null;
    target.action = null;
  }
}
