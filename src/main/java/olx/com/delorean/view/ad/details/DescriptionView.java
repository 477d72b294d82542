/*
 * Shows an ad description under a label, with a separator line that a caller can show or collapse.
 * setData fills both texts. setSeparatorVisible uses GONE rather than INVISIBLE, so a hidden
 * separator takes no space.
 */
package olx.com.delorean.view.ad.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

public class DescriptionView extends FrameLayout {

  @BindView(R.id.view_separator) View separator;
  @BindView(R.id.description_label) TextView descriptionLabel;
  @BindView(R.id.item_details_ad_description) TextView txtAdDescription;

  public DescriptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews();
  }

  private void setupViews() {
    inflate(getContext(), getLayoutId(), this);
    ButterKnife.bind(this);
  }

  public void setData(String content) {
    txtAdDescription.setText(content);
    // The label is set again from the string resource on each setData call.
    descriptionLabel.setText(R.string.description);
  }

  public void setSeparatorVisible(boolean visible) {
    separator.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  protected int getLayoutId() {
    return R.layout.view_item_details_ad_description;
  }
}
