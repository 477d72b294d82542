/*
 * Binds one OptionModel to a row: its name as the label text, the primary colour when selected and
 * the dark text colour otherwise, and a click that passes the model to the listener.
 */
package olx.com.delorean.view.filter.sorting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.domain.viewmodel.OptionModel;

public class OptionViewHolder extends RecyclerView.ViewHolder {

    private final TextView label;

    OptionViewHolder(View v) {
        super(v);
        label = v.findViewById(R.id.option);
    }

    public void bind(final OptionModel model, final SingleOptionAdapter.OptionClickListener listener) {
        label.setText(model.name);
        if (model.isSelected()) {
            label.setTextColor(itemView.getContext().getResources().getColor(R.color.primary));
        } else {
            label.setTextColor(itemView.getContext().getResources().getColor(R.color.textColorPrimaryDark));
        }
        // A new listener is set on every bind, so a recycled row reports the model it currently
        // shows rather than one from an earlier position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(model);
            }
        });
    }
}
