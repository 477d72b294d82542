/*
 * Single-text row for a selection dialog: setValue fills the text, and clicks reach the inherited
 * clickListener with the layout position.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class SimpleSelectViewDialogHolder extends BaseHolder {

    @BindView(R.id.value)
    TextView mValue;

    public SimpleSelectViewDialogHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    public void setValue(String value) {
        // The holder stores no value of its own; the text view holds the only copy.
        mValue.setText(value);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when getLayoutPosition() gives -1 or no listener is set.
        int position = getLayoutPosition();
        if (position != -1 && clickListener != null) {
            clickListener.onItemClick(v, position);
        }
    }
}
