/*
 * Lets a user enter a price offer for a chat ad and checks it against the ad's raw price before
 * sending. newInstance stores the ad, the profile and an optional offer template in the arguments.
 * onCreateDialog reads them into fields, prefills the price field, and binds the submit and cancel
 * buttons once the dialog is shown. Submit strips currency formatting, parses the number and
 * requires it to lie between 0.7 and 1.3 times the raw price. Only then does it build the chat
 * text, notify the listener, track the offer and dismiss; any failed check shows an error on the
 * field and keeps the dialog open.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.utils.ArabicTextChecker;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.view.PostingCurrencyFieldView;

public class MakeOfferDialog extends DialogFragment {
    /**
     * Both bounds are fractions of the ad's raw price: a raw price of 1000 accepts offers from 700
     * to 1300.
     */
    private static final Double MIN_RATIO = 0.7;
    private static final Double MAX_RATIO = 1.3;

    private MakeOfferListener listener;
    private final ArabicTextChecker checker = new ArabicTextChecker();

    private ChatAd ad;
    private ChatProfile profile;
    private PostingCurrencyFieldView priceField;
    private String offerText;

    private OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onOfferCancel();
            dismiss();
        }
    };

    private OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean validate = true;

            if (priceField.getText().isEmpty()) {
                validate = false;
                priceField.showError(getString(R.string.make_offer_value_empty));
            } else {
                // For example, "$ 1.500" becomes "1500" here, and the result then passes through
                // the checker before it is parsed.
                String priceWithoutFormatting = stripCurrencyFormatting(priceField.getText());
                priceWithoutFormatting = checker.checkAndFormatUserInput(priceWithoutFormatting);

                try {
                    Float priceUserInput = Float.valueOf(priceWithoutFormatting);
                    Float priceAdCurrent = ad.getRawPrice();

                    DecimalFormat decimalFormat = new DecimalFormat("0");

                    // Float times Double widens to double. With a raw price of 1000, an offer of
                    // 650 fails this check and the error names 700.
                    Double minPrice = priceAdCurrent * MIN_RATIO;
                    if (priceUserInput < minPrice) {
                        validate = false;

                        // Both limits use the pattern "0" and so show no decimals; the minimum
                        // rounds half up and the maximum rounds half down.
                        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                        priceField.showError(String.format(getString(R.string.make_offer_value_low), decimalFormat.format(minPrice)));
                    }

                    Double maxPrice = priceAdCurrent * MAX_RATIO;
                    if (priceUserInput > maxPrice) {
                        validate = false;

                        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
                        priceField.showError(String.format(getString(R.string.make_offer_value_high), decimalFormat.format(maxPrice)));
                    }
                } catch (NumberFormatException e) {
                    validate = false;
                    priceField.showError(getString(R.string.make_offer_value_error));
                }
            }


            // When validation fails, the dialog stays open because the button's own click listener
            // replaced the default one that dismisses.
            if (validate) {
                // The value that is sent and tracked is the field's formatted value with currency,
                // not the parsed number.
                String priceWithFormat = priceField.getFormattedValueWithCurrency();
                String offerMessage = buildOfferText(priceWithFormat);

                listener.onOfferSubmitted(ad, profile, offerMessage, priceWithFormat);

                DeloreanApplication.getInstance().getTrackingManager().itemChatTapSendOffer(
                        TrackingParams.getInstance().chatAdParams(ad),
                        ad.getPrice(),
                        priceWithFormat
                );

                dismiss();
            }
        }
    };

    public static MakeOfferDialog newInstance(ChatAd ad, ChatProfile profile, String offerText) {
        Bundle args = new Bundle();
        args.putSerializable("itemDetailsAdExtra", ad);
        args.putSerializable("itemDetailsUserExtra", profile);
        // String is Serializable, so onCreateDialog can read this value back with getString.
        args.putSerializable("makeOfferTextExtra", offerText);

        MakeOfferDialog dialog = new MakeOfferDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setListener(MakeOfferListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fields are filled before createContentView runs, because it reads ad for the initial
        // price.
        ad = (ChatAd) getArguments().getSerializable("itemDetailsAdExtra");
        profile = (ChatProfile) getArguments().getSerializable("itemDetailsUserExtra");
        offerText = getArguments().getString("makeOfferTextExtra");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);

        builder.setView(createContentView());

        // The listeners are null here; the real handlers are attached in onShow so that a failed
        // check does not close the dialog.
        builder.setPositiveButton(R.string.make_offer_positive, null);
        builder.setNegativeButton(R.string.dialog_link_account_negative, null);

        AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;

                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setOnClickListener(submitClickListener);

                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negative.setOnClickListener(cancelClickListener);
            }
        });

        return dialog;
    }

    private View createContentView() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View makeOfferView = layoutInflater.inflate(R.layout.dialog_make_offer, null);

        priceField = (PostingCurrencyFieldView) makeOfferView.findViewById(R.id.make_offer_value);

        // Prefills the raw price cut toward zero to a whole number, so 1299.99 becomes "1299".
        priceField.setText(String.valueOf((long) ad.getRawPrice()));

        return makeOfferView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests the soft keyboard as soon as the dialog window takes focus.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private String stripCurrencyFormatting(String value) {
        // Builds a regex character class from the currency label, the thousand separator and
        // whitespace. With "$" and "." it becomes "[$.\s]", where both characters are literal
        // inside the class.
        String regex = String.format("[%s" + AppPreferences.getSeparatorThousand() + "\\s]", CurrencyUtils.getCurrencyLabel());

        return value.replaceAll(regex, "");
    }

    /**
     * Returns the resource text with the price by default. A non-empty template instead has its
     * first "${...}" placeholder replaced, and a template without a placeholder comes back
     * unchanged.
     */
    private String buildOfferText(String price) {
        String offerText = getString(R.string.make_offer_chat_offer, price);
        if (!TextUtils.isEmpty(this.offerText)) {
            // The price may hold a currency sign like "$", so it is inserted literally.
            offerText = this.offerText.replaceFirst("\\$\\{.*?\\}", Matcher.quoteReplacement(price));
        }
        return offerText;
    }

    public interface MakeOfferListener {

        void onOfferSubmitted(ChatAd ad, ChatProfile profile, String offerMessage, String offerPrice);

        void onOfferCancel();
    }
}
