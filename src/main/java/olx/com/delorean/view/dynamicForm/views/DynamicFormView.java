/*
 * Frame that inflates a scrollable form layout and hosts one LinearLayout of fields built by the
 * caller. setViewsInLinearLayout empties the container at once but adds the new layout on a later
 * pass of the message queue. The listener and the enabled flag are only stored here.
 */
package olx.com.delorean.view.dynamicForm.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class DynamicFormView extends FrameLayout {

    @BindView(R.id.layoutDynamicForm)
    LinearLayout layoutDynamicForm;
    @BindView(R.id.scrollviewDynamicForm)
    ScrollView scrollviewDynamicForm;

    ClickListener listener;
    boolean formEnabled;

    public DynamicFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        inflate(getContext(), R.layout.view_dynamic_form, this);
        ButterKnife.bind(this);
    }

    public void setViewsInLinearLayout(LinearLayout linearLayout) {
        DynamicFormView dynamicFormView = this;
        layoutDynamicForm.removeAllViews();
        // Posted rather than added inline, so the container stays empty until the current message
        // finishes. new Handler() uses the calling thread's Looper, so the caller's thread needs
        // one.
        new Handler().post(() -> dynamicFormView.addLayout(linearLayout));
    }

    private void addLayout(LinearLayout linearLayout) {
        layoutDynamicForm.addView(linearLayout);
    }

    public void setOnClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setFormEnabled(boolean formEnabled) {
        this.formEnabled = formEnabled;
    }

    public interface ClickListener {

    }
}
