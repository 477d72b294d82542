/*
 * Binds a ConsumptionPackageFragment to its inflated layout. The constructor looks up twelve
 * required views by id, casts each to its field's type and stores it in the fragment. It also
 * gives the see-more and activate buttons debounced click listeners that call the fragment's
 * handlers. unbind undoes all of this by clearing those fields, detaching both listeners and
 * dropping its own references, and it can succeed only once for each binding.
 */
package olx.com.delorean.fragments.limits;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.limits.ConsumptionPackageEmptyView;

public class ConsumptionPackageFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment. It is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private ConsumptionPackageFragment target;
    /**
     * Keeps the see-more button so that unbind can remove the click listener set on it.
     */
    private View view7f0a02a8;
    /**
     * Keeps the activate button for the same reason.
     */
    private View view7f0a0104;

    /**
     * view must contain every id used below. Butterknife's findRequiredView family throws when an
     * id is not found, and the quoted field text appears in the message.
     */
    public ConsumptionPackageFragment_ViewBinding(final ConsumptionPackageFragment consumptionPackageFragment, View view) {
        this.target = consumptionPackageFragment;
        consumptionPackageFragment.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        consumptionPackageFragment.mAdConsumptionProgress = Utils.findRequiredViewAsType(view, R.id.ad_consumption_progress, "field 'mAdConsumptionProgress'", ProgressBar.class);
        consumptionPackageFragment.mSeeMoreLayout = Utils.findRequiredViewAsType(view, R.id.more_btn_layout, "field 'mSeeMoreLayout'", ConstraintLayout.class);
        consumptionPackageFragment.consumptionCollapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'consumptionCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The button is first looked up as a plain View so that one object can be cast into the
        // field and also receive the listener. The description names both uses for the error
        // message.
        View seeMoreView = Utils.findRequiredView(view, R.id.more_option_btn, "field 'mSeeMoreButton' and method 'onSeeMoreButtonClick'");
        consumptionPackageFragment.mSeeMoreButton = Utils.castView(seeMoreView, R.id.more_option_btn, "field 'mSeeMoreButton'", AppCompatButton.class);
        this.view7f0a02a8 = seeMoreView;
        // Butterknife's debouncing listener ignores repeat clicks that arrive in quick succession,
        // so a fast double tap reaches onSeeMoreButtonClick once.
        seeMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                consumptionPackageFragment.onSeeMoreButtonClick();
            }
        });
        consumptionPackageFragment.mAdConsumptionRecyclerView = Utils.findRequiredViewAsType(view, R.id.ad_consumption_package_recycler_view, "field 'mAdConsumptionRecyclerView'", RecyclerViewWithEmptyView.class);
        consumptionPackageFragment.mErrorView = Utils.findRequiredViewAsType(view, R.id.tv_error_view, "field 'mErrorView'", ConsumptionPackageEmptyView.class);
        View activateView = Utils.findRequiredView(view, R.id.consumption_activate_btn, "field 'mActivateButton' and method 'onActivateButtonClick'");
        consumptionPackageFragment.mActivateButton = Utils.castView(activateView, R.id.consumption_activate_btn, "field 'mActivateButton'", AppCompatButton.class);
        this.view7f0a0104 = activateView;
        // Same debounced wiring, forwarding to onActivateButtonClick.
        activateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                consumptionPackageFragment.onActivateButtonClick();
            }
        });
        consumptionPackageFragment.mAdInformationText = Utils.findRequiredViewAsType(view, R.id.ad_consumption_info_text, "field 'mAdInformationText'", TextView.class);
        consumptionPackageFragment.mImageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'mImageView'", ImageView.class);
        consumptionPackageFragment.mSelectPackageText = Utils.findRequiredViewAsType(view, R.id.select_package_text, "field 'mSelectPackageText'", TextView.class);
        consumptionPackageFragment.mAdConsumptionSubText = Utils.findRequiredViewAsType(view, R.id.ad_consumption_sub_text, "field 'mAdConsumptionSubText'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumptionPackageFragment consumptionPackageFragment = this.target;
        // Any second call ends up here, because the first call cleared target.
        if (consumptionPackageFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;
        // Nulling the fields stops the fragment from holding these views after its layout is gone.
        consumptionPackageFragment.mAppBarLayout = null;
        consumptionPackageFragment.mAdConsumptionProgress = null;
        consumptionPackageFragment.mSeeMoreLayout = null;
        consumptionPackageFragment.consumptionCollapsingToolbarLayout = null;
        consumptionPackageFragment.mSeeMoreButton = null;
        consumptionPackageFragment.mAdConsumptionRecyclerView = null;
        consumptionPackageFragment.mErrorView = null;
        consumptionPackageFragment.mActivateButton = null;
        consumptionPackageFragment.mAdInformationText = null;
        consumptionPackageFragment.mImageView = null;
        consumptionPackageFragment.mSelectPackageText = null;
        consumptionPackageFragment.mAdConsumptionSubText = null;
        // Both listeners capture the fragment. Detaching them means the buttons can no longer call
        // into it after unbind.
        this.view7f0a02a8.setOnClickListener(null);
        this.view7f0a02a8 = null;
        this.view7f0a0104.setOnClickListener(null);
        this.view7f0a0104 = null;
    }
}
