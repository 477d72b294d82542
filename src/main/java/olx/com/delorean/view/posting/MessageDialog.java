/*
 * Builds an AlertDialog whose body is an inflated layout with a title, a message, an icon and one
 * button, all configured through the nested Builder. The constructor calls bindViews, which
 * inflates the layout named by getLayoutResId, installs it with setView and copies each Builder
 * value into its view. The title and icon are hidden when they are unset. Builder setters return
 * the Builder for chaining; build creates the dialog, and show also displays it.
 */
package olx.com.delorean.view.posting;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;

public class MessageDialog extends AlertDialog implements DialogInterface.OnShowListener {

    private OnShowListener showListener;
    protected View contentView;
    protected Builder builder;

    public MessageDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        bindViews(this);
    }

    /**
     * Runs from the constructor, so a subclass's getLayoutResId override executes before that
     * subclass's own field initializers. The layout it returns must contain all four view ids,
     * since the lookups below are used without null checks.
     */
    private void bindViews(MessageDialog dialog) {
        Builder builder = dialog.builder;
        contentView = LayoutInflater.from(builder.context).inflate(getLayoutResId(), null);
        setView(contentView);

        final TextView titleTextView = (TextView) dialog.contentView.findViewById(R.id.dialog_custom_title);
        final TextView messageTextView = (TextView) dialog.contentView.findViewById(R.id.dialog_custom_message);
        final ImageView iconImageView = (ImageView) contentView.findViewById(R.id.dialog_custom_image);
        final TextView buttonTextView = (TextView) contentView.findViewById(R.id.dialog_custom_button);

        // A null title hides its view, while a null message or button text just keeps whatever
        // text the layout already holds.
        if (builder.title != null) {
            titleTextView.setText(builder.title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (builder.message != null) {
            messageTextView.setText(builder.message);
        }
        // Zero means no icon was set, so the image view is removed with GONE instead of leaving an
        // empty slot.
        if (builder.iconResId != 0) {
            iconImageView.setImageResource(builder.iconResId);
        } else {
            iconImageView.setVisibility(View.GONE);
        }
        if (builder.buttonText != null) {
            buttonTextView.setText(builder.buttonText);
        }
        // The button only runs the given listener; nothing here dismisses the dialog on click.
        if (builder.buttonClickListener != null) {
            buttonTextView.setOnClickListener(builder.buttonClickListener);
        }
        // The Builder has no method that sets cancelable, so it keeps its default of false here.
        setCancelable(builder.cancelable);
    }

    /**
     * Keeps the listener in a field instead of handing it to AlertDialog; onShow forwards to it
     * and ignores null. Being final, subclasses cannot change this.
     */
    @Override
    public final void setOnShowListener(OnShowListener selectionListener) {
        showListener = selectionListener;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (showListener != null) {
            showListener.onShow(dialogInterface);
        }
    }

    /**
     * Subclasses can override this to inflate a different layout, which must carry the same four
     * view ids.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_message_dialog;
    }

    public static class Builder {

        protected final Context context;
        protected int iconResId = 0;
        protected String title = null;
        protected String message = null;
        protected String buttonText = null;
        protected View.OnClickListener buttonClickListener;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setButtonClickListener(View.OnClickListener buttonClickListener) {
            this.buttonClickListener = buttonClickListener;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }

        /**
         * Returns the dialog after showing it, so the caller can dismiss it later.
         */
        public MessageDialog show() {
            MessageDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
