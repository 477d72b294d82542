/*
 * ButterKnife binding for the price fragment. It sets the price field and attaches a debounced
 * listener that calls onNextClicked; unbind clears both.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PostingCurrencyFieldView;

/**
 * Binds priceField; routes clicks to onNextClicked.
 */
public class PostingPriceFragment_ViewBinding implements Unbinder {

    private PostingPriceFragment target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View nextButtonView;

    public PostingPriceFragment_ViewBinding(PostingPriceFragment target, View source) {
        this.target = target;

        target.priceField = Utils.findRequiredViewAsType(source, R.id.price_field, "field 'priceField'", PostingCurrencyFieldView.class);
        // The next button is bound for its click alone and has no field in the fragment.
        View view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PostingPriceFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceField = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
