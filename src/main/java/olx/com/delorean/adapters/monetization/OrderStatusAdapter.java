/*
 * Lists purchased consumption packages (orders) for one OrderStatusType. Each row is bound through
 * OrderStatusHolder with a category label and a location label, both requested from
 * OrderStatusListener. Row clicks are passed to the listener as repeat-purchase requests. The
 * listener is set after construction through setListener; until then labels are empty strings and
 * clicks do nothing. setOrders and clearOrders change the constructor's list in place.
 */
package olx.com.delorean.adapters.monetization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.adapters.monetization.holder.OrderStatusHolder;
import olx.com.delorean.domain.monetization.listings.entity.City;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;

/**
 * Raw Adapter type, so the view-holder callbacks take RecyclerView.ViewHolder and cast it to
 * OrderStatusHolder.
 */
public class OrderStatusAdapter extends RecyclerView.Adapter implements BaseHolder.ItemClickListener {

    private Context context;
    private ArrayList<ConsumptionPackage> orders;
    /**
     * Same for every row; passed unchanged to each holder bind.
     */
    private OrderStatusType statusType;
    private OrderStatusListener listener;

    public OrderStatusAdapter(Context context, ArrayList<ConsumptionPackage> orders, OrderStatusType statusType) {
        this.context = context;
        this.orders = orders;
        this.statusType = statusType;
    }

    public void setListener(OrderStatusListener listener) {
        this.listener = listener;
    }

    public void setOrders(ArrayList<ConsumptionPackage> orders) {
        // The list is emptied and then refilled. If the argument is this adapter's own list, the
        // result is empty.
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    public void clearOrders() {
        this.orders.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Public so it can be called directly. It inflates item_user_order whatever viewType is.
     */
    public OrderStatusHolder createHolder(ViewGroup parent, int viewType) {
        return new OrderStatusHolder(LayoutInflater.from(context).inflate(R.layout.item_user_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OrderStatusHolder) holder, position);
    }

    public void bindHolder(OrderStatusHolder holder, int position) {
        // get(position) throws if position is outside the list. A null entry skips both clear and
        // bind.
        if (orders != null && orders.get(position) != null) {
            holder.clear();
            holder.bindOrderStatus(orders.get(position), statusType, getCategoryName(position), getLocationText(orders.get(position)));
            holder.setClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public interface OrderStatusListener {
        void onRepeatPurchaseClickListener(int position);

        String getCategoryLabel(int categoryId);

        String getLocationLabel(ArrayList<City> cities);

        String getCountryLabel();
    }

    private String getCategoryName(int position) {
        if (listener != null) {
            return listener.getCategoryLabel(orders.get(position).getCategoryId());
        }
        return "";
    }

    private String getLocationText(ConsumptionPackage consumptionPackage) {
        if (listener != null) {
            // Country-level orders show the country label in place of the list of cities.
            if (consumptionPackage.getCountryLevel()) {
                return listener.getCountryLabel();
            }
            return listener.getLocationLabel(consumptionPackage.getCities());
        }
        return "";
    }

    @Override
    public void onItemClick(View v, int position) {
        // -1 marks no row. Clicks with an empty list or without a listener are dropped.
        if (position != -1 && orders != null && orders.size() > 0) {
            if (listener != null) {
                listener.onRepeatPurchaseClickListener(position);
            }
        }
    }
}
