/*
 * Binds the terms fragment to its layout. The constructor looks up txt_terms, accept_button and
 * cancel_button in the given root view and wires the two buttons to onAgreeButtonClick and
 * onCancelButtonClick. unbind undoes all of this and may run only once.
 */
package olx.com.delorean.view.authentication.hub;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
    private TermsAndConditionsFragment target;

    private View acceptButton;
    private View cancelButton;

    public TermsAndConditionsFragment_ViewBinding(final TermsAndConditionsFragment target, View source) {
        this.target = target;
        // The findRequired* lookups throw if an id is absent from the inflated layout, so all
        // three ids must stay in the layout.
        target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txt_terms, "field 'txtTerms'", TextView.class);
        acceptButton = Utils.findRequiredView(source, R.id.accept_button, "method 'onAgreeButtonClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // reporting agreement twice.
        acceptButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAgreeButtonClick();
            }
        });
        cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancelButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        TermsAndConditionsFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtTerms = null;
        // Clearing the listeners drops the anonymous listeners, which hold a reference to the
        // fragment.
        acceptButton.setOnClickListener(null);
        acceptButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
    }
}
