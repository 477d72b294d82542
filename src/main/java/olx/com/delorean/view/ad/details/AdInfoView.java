/*
 * Shows an ad's title and, when given the full item, its visible attributes and its description,
 * each in its own child view. setData sets only the title. setDataWithFullItem also makes each
 * section visible when it has content and shows the description's separator only when both
 * sections appear.
 */
package olx.com.delorean.view.ad.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.ad.AdItem;

public class AdInfoView extends FrameLayout {

  @BindView(R.id.item_details_ad_title) TextView txtAdTitle;
  @BindView(R.id.item_details_ad_attributes) AdAttributesView adAttributesView;
  @BindView(R.id.item_details_description_view) DescriptionView descriptionView;

  public AdInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews();
  }

  private void setupViews() {
    inflate(getContext(), getLayoutId(), this);
    ButterKnife.bind(this);
  }

  public void setData(AdItem adItem) {
    txtAdTitle.setText(adItem.getTitle());
  }

  public void setDataWithFullItem(AdItem adItem) {
    txtAdTitle.setText(adItem.getTitle());
    // This check guards AdAttributesView.setData, which walks getFields without a null check.
    boolean visibleFieldsShowed = hasAttributesToShow(adItem);
    if (visibleFieldsShowed) {
      adAttributesView.setVisibility(VISIBLE);
      adAttributesView.setData(adItem);
    }
    boolean descriptionShowed = showDescription(adItem.getDescription());
    // Example: an ad with visible attributes but an empty description shows the attributes with no
    // separator. If both sections are shown, the separator is turned on.
    if (visibleFieldsShowed && descriptionShowed) {
      descriptionView.setSeparatorVisible(true);
    }
  }

  private boolean showDescription(String description) {
    // TextUtils.isEmpty treats null and "" the same, so either one leaves the description view as
    // it is and returns false.
    if (!TextUtils.isEmpty(description)) {
      descriptionView.setVisibility(VISIBLE);
      descriptionView.setData(description);
      return true;
    } else {
      return false;
    }
  }

  private boolean hasAttributesToShow(AdItem adItem) {
    return adItem.getFields() != null && !adItem.getFields().isEmpty() && adItem.hasFieldsToShowOnDetails();
  }

  protected int getLayoutId() {
    return R.layout.view_item_details_ad_info;
  }
}
