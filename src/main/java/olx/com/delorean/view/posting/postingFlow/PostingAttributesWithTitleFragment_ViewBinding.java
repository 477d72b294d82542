/*
 * Binds the attributes fragment's views. The constructor looks up each required view in the
 * inflated layout and writes it into the fragment's package-private fields. unbind reverses this,
 * and because it nulls those fields, the fragment checks titleField and scrollView for null. A
 * missing view id makes the findRequired calls throw while binding, and unbind may run only once.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PostingTextFieldView;

/**
 * Binds scrollView, titleField, descriptionField, fieldsContainer and requiredWarning; routes clicks to
 * onNextClicked.
 */
public class PostingAttributesWithTitleFragment_ViewBinding implements Unbinder {

    private PostingAttributesWithTitleFragment target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View nextButtonView;

    public PostingAttributesWithTitleFragment_ViewBinding(PostingAttributesWithTitleFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.titleField = Utils.findRequiredViewAsType(source, R.id.title_field, "field 'titleField'", PostingTextFieldView.class);
        target.descriptionField = Utils.findRequiredViewAsType(source, R.id.description_field, "field 'descriptionField'", PostingTextFieldView.class);
        target.fieldsContainer = Utils.findRequiredViewAsType(source, R.id.fields_container, "field 'fieldsContainer'", LinearLayout.class);
        target.requiredWarning = Utils.findRequiredView(source, R.id.required_warning, "field 'requiredWarning'");
        View view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
        nextButtonView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so a quick double tap does not run onNextClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingAttributesWithTitleFragment target = this.target;
        // A second unbind throws instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.titleField = null;
        target.descriptionField = null;
        target.fieldsContainer = null;
        target.requiredWarning = null;

        // Removing the listener drops the listener's reference to the fragment held by the button.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
