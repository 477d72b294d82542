/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id, checks its type and stores it in the target's field. It also wires the
 * primary button and the business banner to onActivateClick and onBusinessButtonClick through
 * debouncing listeners. unbind undoes all of this, nulling the fields and removing both listeners.
 * It may run only once.
 */
package olx.com.delorean.fragments.limits;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.letgo.ar.R;

import olx.com.delorean.view.limits.PackagePropositionEmptyView;

public class PackagePropositionFragment_ViewBinding implements Unbinder {
  private PackagePropositionFragment target;

  /**
   * These two views hold the click listeners, and they are kept so unbind can remove those
   * listeners later.
   */
  private View view7f0a039d;

  private View view7f0a00a3;

  public PackagePropositionFragment_ViewBinding(final PackagePropositionFragment target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing from the layout or has the wrong type, the lookup throws an exception
    // that names the field, so a layout change shows up at binding time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_proposition_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.propositionCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'propositionCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBusinesslayout = Utils.findRequiredViewAsType(source, R.id.more_btn_layout, "field 'mBusinesslayout'", ConstraintLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.ev_proposition, "field 'mErrorView'", PackagePropositionEmptyView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.proposition_progress, "field 'mProgressBar'", ProgressBar.class);
    // The primary button is found once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.proposition_primary_btn, "field 'mPropositionButton' and method 'onActivateClick'");
    target.mPropositionButton = Utils.castView(view, R.id.proposition_primary_btn, "field 'mPropositionButton'", AppCompatButton.class);
    view7f0a039d = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap cannot start two purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateClick();
      }
    });
    target.mAdInformationText = Utils.findRequiredViewAsType(source, R.id.ad_consumption_info_text, "field 'mAdInformationText'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mSelectPackageText = Utils.findRequiredViewAsType(source, R.id.select_package_text, "field 'mSelectPackageText'", TextView.class);
    target.mAdConsumptionSubText = Utils.findRequiredViewAsType(source, R.id.ad_consumption_sub_text, "field 'mAdConsumptionSubText'", TextView.class);
    target.constraintLayoutPackageApplicability = Utils.findRequiredViewAsType(source, R.id.cl_package_applicability, "field 'constraintLayoutPackageApplicability'", ConstraintLayout.class);
    target.PackageApplicabilityText = Utils.findRequiredViewAsType(source, R.id.text_package_applicability, "field 'PackageApplicabilityText'", TextView.class);
    // The business banner is bound only for its click, with no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.business_banner_button, "method 'onBusinessButtonClick'");
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PackagePropositionFragment target = this.target;
    // Setting target to null first makes a second unbind throw IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.propositionCollapsingToolbarLayout = null;
    target.mAppBarLayout = null;
    target.mBusinesslayout = null;
    target.mErrorView = null;
    target.mProgressBar = null;
    target.mPropositionButton = null;
    target.mAdInformationText = null;
    target.mImageView = null;
    target.mSelectPackageText = null;
    target.mAdConsumptionSubText = null;
    target.constraintLayoutPackageApplicability = null;
    target.PackageApplicabilityText = null;

    // Removes the listeners so the views no longer reference the fragment through these inner
    // classes.
    view7f0a039d.setOnClickListener(null);
    view7f0a039d = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
  }
}
