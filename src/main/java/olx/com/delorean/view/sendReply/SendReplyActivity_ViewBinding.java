/*
 * Connects SendReplyActivity's bound view fields and its close-button handler to the inflated
 * layout. The constructor looks up each view by id; the required-view lookups throw if a view is
 * missing or of the wrong type. clickClose is wrapped in a debouncing click listener. unbind
 * reverses all of this, nulling the fields and detaching the listener, and may run only once per
 * binding.
 */
package olx.com.delorean.view.sendReply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class SendReplyActivity_ViewBinding implements Unbinder {

    private SendReplyActivity target;

    /**
     * Kept so unbind can detach the click listener it sets.
     */
    private View closeButton;

    public SendReplyActivity_ViewBinding(final SendReplyActivity target, View source) {
        this.target = target;
        // The description string goes into the error message when the view is absent or has the
        // wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'",
                AuthenticationTextFieldView.class);
        target.otherUserImage = Utils.findRequiredViewAsType(source, R.id.other_user_image,
                "field 'otherUserImage'", ImageView.class);
        target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_button,
                "field 'sendMessage'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view,
                "field 'scrollView'", ScrollView.class);
        closeButton = Utils.findRequiredView(source, R.id.close_button, "method 'clickClose'");
        // DebouncingOnClickListener drops clicks that follow too closely after one already
        // handled, so rapid taps close the screen once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        SendReplyActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.message = null;
        target.otherUserImage = null;
        target.sendMessage = null;
        target.scrollView = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
