/*
 * Butter Knife binding for the location fragment. It finds the required views in the inflated
 * root, casts the location view to TextView and attaches debounced click listeners that call back
 * into the fragment. unbind clears the field and the listeners, and it can run only once.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

/**
 * Binds locationText; routes clicks to onLocationClicked and onNextClicked.
 */
public class PostingLocationFragment_ViewBinding implements Unbinder {

    private PostingLocationFragment target;
    private View locationTextView;
    private View nextButtonView;

    public PostingLocationFragment_ViewBinding(PostingLocationFragment target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler; the message names both uses, so
        // a missing id reports each.
        View view = Utils.findRequiredView(source, R.id.location_text, "field 'locationText' and method 'onLocationClicked'");
        // castView throws if the view under this id is not a TextView.
        target.locationText = Utils.castView(view, R.id.location_text, "field 'locationText'", TextView.class);
        locationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClicked();
            }
        });
        // The next button has no field; only its view is kept, so that unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClicked'");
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
        PostingLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationText = null;

        // Removing the listeners stops clicks from reaching a fragment whose views were released.
        locationTextView.setOnClickListener(null);
        locationTextView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
