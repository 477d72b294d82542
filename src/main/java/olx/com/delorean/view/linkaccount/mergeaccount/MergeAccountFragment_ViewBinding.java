/*
 * Butter Knife binding for MergeAccountFragment. The constructor finds each required view in the
 * source hierarchy, stores it in the fragment's package-visible fields, and attaches debounced
 * click listeners that call mergeAccount, switchAccount and changeNumber. The three clickable
 * views are also kept here so unbind can detach their listeners. unbind clears the fragment's
 * fields and listeners and may run only once per binding.
 */
package olx.com.delorean.view.linkaccount.mergeaccount;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MergeAccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private MergeAccountFragment target;

  private View mergeButtonView;
  private View switchButtonView;
  private View changePhoneButtonView;

  public MergeAccountFragment_ViewBinding(final MergeAccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    View mergeButtonView;
    mergeButtonView = Utils.findRequiredView(source, R.id.merge_button, "field 'mergeButton' and method 'mergeAccount'");
    // The view is found once and then cast, because it serves both the field and the click method
    // named in the description.
    target.mergeButton = Utils.castView(mergeButtonView, R.id.merge_button, "field 'mergeButton'", Button.class);
    this.mergeButtonView = mergeButtonView;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // reaches mergeAccount once.
    mergeButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mergeAccount(); 
      }
    });
    View switchButtonView;
    switchButtonView = Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton' and method 'switchAccount'");
    target.switchButton = Utils.castView(switchButtonView, R.id.switch_button, "field 'switchButton'", Button.class);
    this.switchButtonView = switchButtonView;
    switchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchAccount(); 
      }
    });
    View changePhoneButtonView;
    changePhoneButtonView = Utils.findRequiredView(source, R.id.another_phone_button, "field 'changePhoneButton' and method 'changeNumber'");
    target.changePhoneButton = Utils.castView(changePhoneButtonView, R.id.another_phone_button, "field 'changePhoneButton'", TextView.class);
    this.changePhoneButtonView = changePhoneButtonView;
    changePhoneButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNumber(); 
      }
    });
    target.linkAccountImage = Utils.findRequiredViewAsType(source, R.id.link_account_image, "field 'linkAccountImage'", ImageView.class);
    target.postingImage = Utils.findRequiredViewAsType(source, R.id.posting_image, "field 'postingImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MergeAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call throws instead of nulling the fields again.
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.mergeButton = null;
    target.switchButton = null;
    target.changePhoneButton = null;
    target.linkAccountImage = null;
    target.postingImage = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    mergeButtonView.setOnClickListener(null);
    mergeButtonView = null;
    switchButtonView.setOnClickListener(null);
    switchButtonView = null;
    changePhoneButtonView.setOnClickListener(null);
    changePhoneButtonView = null;
  }
}
