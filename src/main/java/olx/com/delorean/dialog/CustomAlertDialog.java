/*
 * Builds alert dialogs on a shared custom layout from settings gathered in a fluent Builder.
 * Builder.create passes itself to the constructor, which runs setup once: it inflates the layout,
 * fills or hides the title and message, adds only the buttons that have text, attaches listeners
 * and applies the cancel flags. Show callbacks go through the dialog itself, which registers as
 * the platform's show listener. It then forwards each show to whichever listener was stored last
 * through the overridden setOnShowListener, so callers can attach one after construction.
 */
package olx.com.delorean.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;

/**
 * Implements OnShowListener so the dialog can act as its own show listener and forward each show
 * event.
 */
public class CustomAlertDialog extends AlertDialog implements DialogInterface.OnShowListener {

    /**
     * The settings this dialog was built from; setup reads everything from here.
     */
    protected CustomAlertDialog.Builder builder;

    protected View contentView;
    protected TextView titleView;
    protected TextView messageView;

    /**
     * The target that onShow forwards to; each setOnShowListener call replaces it.
     */
    private DialogInterface.OnShowListener showListener;

    /**
     * Collects dialog settings. A null text means the matching title or button is left out, and
     * cancelable and canceledOnTouchOutside both default to true.
     */
    public static class Builder {
        protected Context context;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected String title = null;
        protected String message = null;
        protected String positiveText = null;
        protected String neutralText = null;
        protected String negativeText = null;
        protected OnClickListener negativeListener, neutralListener, positiveListener;
        protected OnShowListener showListener;
        protected OnDismissListener dismissListener;
        protected OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Sets only the click listener; the button appears only if setPositiveButtonText also
         * gives it text, and the neutral and negative setters work the same way.
         */
        public CustomAlertDialog.Builder setPositiveButton(DialogInterface.OnClickListener onClickListener) {
            positiveListener = onClickListener;
            return this;
        }

        public CustomAlertDialog.Builder setNegativeButton(DialogInterface.OnClickListener onClickListener) {
            negativeListener = onClickListener;
            return this;
        }

        public CustomAlertDialog.Builder setNeutralButton(DialogInterface.OnClickListener onClickListener) {
            neutralListener = onClickListener;
            return this;
        }

        public CustomAlertDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.dismissListener = onDismissListener;
            return this;
        }

        public CustomAlertDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomAlertDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomAlertDialog.Builder setPositiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public CustomAlertDialog.Builder setNeutralButtonText(String neutralText) {
            this.neutralText = neutralText;
            return this;
        }

        public CustomAlertDialog.Builder setNegativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's values at that moment.
         */
        public CustomAlertDialog create() {
            return new CustomAlertDialog(this);
        }

        public CustomAlertDialog show() {
            CustomAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public CustomAlertDialog(Builder builder) {
        // R.style.AlertDialog is applied as the dialog theme.
        super(builder.context, R.style.AlertDialog);
        this.builder = builder;
        setup(this);
    }

    /**
     * Runs from the constructor with this dialog as the argument, so every field it assigns is
     * ready before any caller touches the dialog.
     */
    private void setup(CustomAlertDialog customAlerdtDialog) {
        CustomAlertDialog.Builder builder = customAlerdtDialog.builder;

        customAlerdtDialog.contentView = LayoutInflater.from(builder.context).inflate(R.layout.dialog_custom, null);
        setView(customAlerdtDialog.contentView);

        customAlerdtDialog.titleView = customAlerdtDialog.contentView.findViewById(R.id.dialog_custom_title);
        customAlerdtDialog.messageView = customAlerdtDialog.contentView.findViewById(R.id.dialog_custom_message);

        // A null title hides the title view entirely, while a null message leaves the message view
        // as the layout defines it.
        if (builder.title != null) {
            customAlerdtDialog.titleView.setText(builder.title);
        } else {
            customAlerdtDialog.titleView.setVisibility(View.GONE);
        }

        if (builder.message != null) {
            customAlerdtDialog.messageView.setText(builder.message);
        }

        // A button is added only when its text is set, and its listener may still be null.
        if (customAlerdtDialog.builder.positiveText != null)
            customAlerdtDialog.setButton(DialogInterface.BUTTON_POSITIVE, customAlerdtDialog.builder.positiveText, customAlerdtDialog.builder.positiveListener);
        if (customAlerdtDialog.builder.neutralText != null)
            customAlerdtDialog.setButton(DialogInterface.BUTTON_NEUTRAL, customAlerdtDialog.builder.neutralText, customAlerdtDialog.builder.neutralListener);
        if (customAlerdtDialog.builder.negativeText != null)
            customAlerdtDialog.setButton(DialogInterface.BUTTON_NEGATIVE, customAlerdtDialog.builder.negativeText, customAlerdtDialog.builder.negativeListener);

        if (builder.showListener != null) {
            // This calls the overridden method, so it only stores the builder's listener as the
            // forwarding target.
            customAlerdtDialog.setOnShowListener(builder.showListener);
        }

        // The cancel listener is attached only when the dialog is cancelable.
        if (builder.cancelListener != null && builder.cancelable) {
            customAlerdtDialog.setOnCancelListener(builder.cancelListener);
        }

        if (builder.dismissListener != null) {
            customAlerdtDialog.setOnDismissListener(builder.dismissListener);
        }

        // Without this registration the platform never calls onShow, so no listener passed to
        // setOnShowListener would run.
        customAlerdtDialog.registerShowListener();

        customAlerdtDialog.setCancelable(builder.cancelable);
        customAlerdtDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    // The dialog itself stays the real show listener and forwards to the one set by callers.
    protected final void registerShowListener() {
        super.setOnShowListener(this);
    }

    /**
     * Final, so subclasses cannot skip the forwarding. It stores the listener instead of handing
     * it to the platform, so a later call replaces an earlier one, including the builder's.
     */
    @Override
    public final void setOnShowListener(OnShowListener showListener) {
        this.showListener = showListener;
    }

    /**
     * With no stored listener, showing the dialog does nothing further here.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }
}
