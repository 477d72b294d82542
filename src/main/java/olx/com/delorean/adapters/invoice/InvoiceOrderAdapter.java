/*
 * Lists invoice orders and turns a tap on a row into onOrderClicked with that row's order. When a
 * holder is created, the adapter registers itself as that holder's item click listener.
 * onItemClick then maps the reported position back into the orders list.
 */
package olx.com.delorean.adapters.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.holder.InvoiceOrderHolder;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;

public class InvoiceOrderAdapter extends RecyclerView.Adapter<InvoiceOrderHolder>
        implements BaseHolder.ItemClickListener {

    private List<MonetizerOrder> orders = new ArrayList<>();

    private OrderClickListener listener;

    @Override
    public InvoiceOrderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(InvoiceOrderHolder invoiceOrderHolder, int i) {
        bindHolder(invoiceOrderHolder, i);
    }

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }

    public InvoiceOrderHolder createHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_invoice_order,
                viewGroup, false);
        InvoiceOrderHolder holder = new InvoiceOrderHolder(rootView, context);
        // Set once per holder at creation rather than on each bind, since the adapter stays the
        // same while holders are recycled.
        holder.setClickListener(this);
        return holder;
    }

    public void bindHolder(InvoiceOrderHolder invoiceOrderHolder, int i) {
        invoiceOrderHolder.bind(orders.get(i));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The position indexes orders directly, so it has to match the list as last notified. The
     * listener has to be set before any tap arrives.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        listener.onOrderClicked(orders.get(position));
    }

    /**
     * Appends to the existing orders and redraws every row.
     */
    public void addOrders(List<MonetizerOrder> newOrders) {
        orders.addAll(newOrders);
        notifyDataSetChanged();
    }

    public interface OrderClickListener {
        void onOrderClicked(MonetizerOrder monetizerOrder);
    }
}
