/*
 * Looks up the three breadcrumb text views and the close button of a PostingBreadCrumb by id when
 * ButterKnife.bind is called, and sets all four fields back to null on unbind.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class PostingBreadCrumb_ViewBinding implements Unbinder {
    private PostingBreadCrumb target;

    public PostingBreadCrumb_ViewBinding(PostingBreadCrumb target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is missing from the
        // source view or holds another view type.
        target.breadcrumbStepOne = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.breadcrumb_1, "field 'breadcrumbStepOne'", TextView.class);
        target.breadcrumbStepTwo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.breadcrumb_2, "field 'breadcrumbStepTwo'", TextView.class);
        target.breadcrumbStepThree = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.breadcrumb_3, "field 'breadcrumbStepThree'", TextView.class);
        target.btnClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.breadcrumb_close, "field 'btnClose'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PostingBreadCrumb target = this.target;
        // Throws on a second call, since target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.breadcrumbStepOne = null;
        target.breadcrumbStepTwo = null;
        target.breadcrumbStepThree = null;
        target.btnClose = null;
    }
}
