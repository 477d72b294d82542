/*
 * Binds the consent text field and the Agree and Cancel click handlers of GDPRFragment, and
 * removes them on unbind. The buttons have no fields in the fragment, so only this class keeps
 * their views, for detaching listeners later.
 */
package olx.com.delorean.view.auth.selection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class GDPRFragment_ViewBinding implements Unbinder {
  private GDPRFragment target;

  private View acceptButtonView;

  private View cancelButtonView;

  public GDPRFragment_ViewBinding(final GDPRFragment target, View source) {
    this.target = target;

    View view;
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txt_terms, "field 'txtTerms'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, naming the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.accept_button, "method 'onAgreeButtonClick'");
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  /**
   * A second unbind throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    GDPRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTerms = null;

    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
