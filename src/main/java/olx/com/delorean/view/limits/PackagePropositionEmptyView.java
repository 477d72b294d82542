/*
 * Empty-state view for package offers. It reuses the consumption package layout and switches it
 * between connection-error, server-error and no-packages states. Each state rewrites the image,
 * texts, visibility and click handlers. Taps go to a PackageActionListener as try-again, my-ads or
 * back events. It does not implement the EmptyView interface, so it has no show flag.
 */
package olx.com.delorean.view.limits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class PackagePropositionEmptyView extends FrameLayout {

  @BindView(R.id.empty_ads_action)
  TextView primaryAction;
  @BindView(R.id.empty_ads_action2)
  TextView secondaryAction;
  @BindView(R.id.empty_ads_subtitle)
  TextView subtitle;
  @BindView(R.id.empty_ads_title)
  TextView title;
  @BindView(R.id.empty_ads_image)
  ImageView image;
  /**
   * Must be set before any button is tapped, because the handlers call it without a null check.
   */
  protected PackageActionListener buttonClickListener;

  public void setOnButtonClickListener(PackageActionListener listener) {
    this.buttonClickListener = listener;
  }

  public PackagePropositionEmptyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public void init(Context context) {
    // Uses the same layout as ConsumptionPackageEmptyView, so every id bound here must exist in
    // it. Inflation must come before binding.
    inflate(getContext(), R.layout.consumption_package_empty_view, this);
    ButterKnife.bind(this);
  }

  public void showConnectionError() {
    VectorDrawableCompat
        connectionDrawable = VectorDrawableCompat.create(getResources(), R.drawable.pic_error_connection,
        getContext().getTheme());
    image.setImageDrawable(connectionDrawable);
    title.setText(R.string.connection_error_title);
    subtitle.setText(R.string.connection_error_subtitle);
    primaryAction.setText(R.string.payment_error_try_again_button);
    primaryAction.setVisibility(VISIBLE);
    secondaryAction.setVisibility(GONE);
    subtitle.setVisibility(VISIBLE);
    // Only the try-again button is visible. A secondary handler left by an earlier server-error
    // state stays attached while hidden.
    primaryAction.setOnClickListener(this::onConnectionRetryClicked);

  }

  private void onConnectionRetryClicked(View v) {
    buttonClickListener.OnTryAgainClick();
  }

  public void showServerError() {

    image.setImageResource(R.drawable.pic_error);
    title.setText(R.string.payment_error_message);
    subtitle.setText(R.string.my_order_sever_error_sub_title);
    subtitle.setVisibility(VISIBLE);
    primaryAction.setText(R.string.payment_error_try_again_button);
    primaryAction.setVisibility(VISIBLE);
    secondaryAction.setVisibility(VISIBLE);
    secondaryAction.setText(R.string.preview_ad_text);
    // Both retry paths report OnTryAgainClick. The secondary button reports OnMyAdsClick.
    secondaryAction.setOnClickListener(this::onMyAdsClicked);
    primaryAction.setOnClickListener(this::onServerRetryClicked);
  }

  private void onMyAdsClicked(View v) {
    buttonClickListener.OnMyAdsClick();
  }

  private void onServerRetryClicked(View v) {
    buttonClickListener.OnTryAgainClick();
  }

  public void showNoPackages() {

    image.setImageResource(R.drawable.pic_error_empty);
    title.setText(R.string.nothing_here);
    subtitle.setText(R.string.no_packages_found);
    subtitle.setVisibility(VISIBLE);
    primaryAction.setVisibility(VISIBLE);
    primaryAction.setText(R.string.go_back);
    secondaryAction.setVisibility(GONE);
    // The primary button becomes a back button here, replacing any retry handler set by an earlier
    // error state.
    primaryAction.setOnClickListener(this::onBackClicked);

  }

  private void onBackClicked(View v) {
    buttonClickListener.OnBackButtonClick();
  }

  public interface PackageActionListener {
    void OnTryAgainClick();

    void OnMyAdsClick();

    void OnBackButtonClick();
  }

}
