/*
 * Shows an order header row with the order id formatted into a localized string and the order's
 * creation date. The date is formatted by a DateFormatter created once from the holder's context.
 */
package olx.com.delorean.adapters.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.util.DateFormatter;

public class InvoiceOrderHolder extends BaseHolder {

    private final Context context;
    private final DateFormatter dateFormatter;

    @BindView(R.id.order_id) TextView orderId;
    @BindView(R.id.date) TextView date;

    public InvoiceOrderHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        dateFormatter = new DateFormatter(context);
    }

    public void bind(MonetizerOrder order) {
        // The numeric order id is turned into a String before it is used as the format argument of
        // the string resource.
        orderId.setText(context.getString(R.string.billing_invoices_order_number, String.valueOf(order.getOrderId())));
        date.setText(dateFormatter.getDateForCredits(order.getCreatedAt()));
    }

}
