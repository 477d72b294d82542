/*
 * Shows one custom header as a key/value row with a delete button. Tapping the button passes the
 * header to the adapter's OnHeaderSelectedListener. The click handler is replaced on every bind,
 * so a recycled row reports the header it currently shows.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import olx.com.delorean.adapters.customheader.CustomHeaderAdapter;
import olx.com.delorean.domain.preferences.CustomHeader;

public class CustomHeaderHolder extends BaseHolder {

    @BindView(com.letgo.ar.R.id.key) TextView key;
    @BindView(com.letgo.ar.R.id.value) TextView value;
    @BindView(com.letgo.ar.R.id.delete_btn) ImageView deleteBtn;

    public CustomHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(CustomHeader header, CustomHeaderAdapter.OnHeaderSelectedListener listener) {
        key.setText(header.getKey());
        value.setText(header.getValue());
        // The lambda captures this bind's header and listener, and the captured listener is the
        // one called later.
        deleteBtn.setOnClickListener((view) ->invokeDelete(listener, header, view));
    }

    /**
     * The view argument is ignored. The listener must be non-null by the time the button is
     * tapped.
     */
    private static void invokeDelete(CustomHeaderAdapter.OnHeaderSelectedListener listener, CustomHeader header, View view) {
        listener.onHeaderSelected(header);
    }
}
