/*
 * Renders one billing document as a row with a numbered title, a creation date, an amount and a
 * download button. bind() connects the button to the adapter's DocumentClickListener and then
 * fills in the text. The amount is shown in one of two ways: as a plain credits number with the
 * credits label visible, or as a currency-formatted value with the label hidden. The context
 * passed in supplies the localized strings and backs a DateFormatter that is built once for each
 * holder.
 */
package olx.com.delorean.adapters.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.invoice.InvoiceDocumentAdapter;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.util.DateFormatter;

public class InvoiceDocumentHolder extends BaseHolder {

    private final Context context;
    private final DateFormatter dateFormatter;

    @BindView(R.id.download_btn) ImageButton downloadBtn;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.value) TextView value;
    @BindView(R.id.credits_label) TextView creditsLabel;

    public InvoiceDocumentHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        // The formatter is created once and reused on every bind of this holder.
        dateFormatter = new DateFormatter(context);
    }

    public void bind(MonetizerOrderDocument document, InvoiceDocumentAdapter.DocumentClickListener listener) {
        // The click handler is replaced on each bind, so the download button reports the document
        // this recycled row currently shows.
        downloadBtn.setOnClickListener((view) -> invokeDocumentClick(listener, document, view));

        bindTitle(document);
        date.setText(dateFormatter.getDateForCredits(document.getCreatedAt()));
        long amount = document.getAmount();
        // Both branches set creditsLabel's visibility, so the label never carries over from a
        // previous document. For example, a credits amount of 50 shows "50" with the label, while
        // a money amount is passed to CurrencyUtils as its decimal string.
        if (document.isCreditsAmount()) {
            value.setText(String.valueOf(amount));
            creditsLabel.setVisibility(View.VISIBLE);
        } else {
            String formattedAmount = CurrencyUtils.getFormattedValueWithCurrency(String.valueOf(amount));
            value.setText(formattedAmount);
            creditsLabel.setVisibility(View.GONE);
        }
    }

    private void bindTitle(MonetizerOrderDocument document) {
        // Only the types INVOICE and CREDIT_NOTE set the title, each by formatting the document id
        // into its own string resource. For any other type, the title text is left untouched.
        if ("INVOICE".equals(document.getType())) {
            title.setText(context.getString(R.string.billing_invoices_invoice_name, String.valueOf(document.getId())));
        } else if ("CREDIT_NOTE".equals(document.getType())) {
            title.setText(context.getString(R.string.billing_invoices_credit_note_number, String.valueOf(document.getId())));
        }
    }

    /**
     * The view argument is unused. The document captured when the row was bound is the one
     * reported.
     */
    private static void invokeDocumentClick(InvoiceDocumentAdapter.DocumentClickListener listener, MonetizerOrderDocument document, View view) {
        listener.onDocumentClicked(document);
    }

}
