/*
 * Shows the attributes of an ad that are flagged visible in details, as a vertical list under a
 * label. The constructor inflates the layout, binds the views and creates the adapter before any
 * data arrives. setData then filters the ad's fields into a fresh ordered map and hands its values
 * to that adapter as a list. The layout id and the adapter come from protected methods, so a
 * subclass can replace either one.
 */
package olx.com.delorean.view.ad.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.adapters.AdAttributeAdapter;
import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.entity.ad.AdItem;

public class AdAttributesView extends FrameLayout {

  @BindView(R.id.attributes_label) TextView attributesLabel;
  @BindView(R.id.item_details_attributes_list) RecyclerView attributesRecyclerView;
  private AdAttributeAdapter adapter;
  private Map<String, AdAttribute> visibleAttributes;

  public AdAttributesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews();
  }

  protected void setupViews() {
    inflate(getContext(), getLayoutId(), this);
    ButterKnife.bind(this);
    // With nested scrolling off, the list does not take part in the scrolling of an enclosing
    // scroll container.
    attributesRecyclerView.setNestedScrollingEnabled(false);
    attributesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    // The adapter is kept in a field because setData feeds this same instance; another getAdapter
    // call would give one that is not attached to the list.
    adapter = getAdapter();
    attributesRecyclerView.setAdapter(adapter);
    attributesLabel.setText(R.string.item_page_details);
  }

  protected AdAttributeAdapter getAdapter() {
    return new AdAttributeAdapter();
  }

  public void setData(AdItem adItem) {
    // A new map on each call means attributes from an earlier ad do not remain, and LinkedHashMap
    // keeps them in the order getFields iterates.
    visibleAttributes = new LinkedHashMap<String, AdAttribute>();
    collectVisibleAttributes(adItem);
    List<AdAttribute> attributes = new ArrayList<AdAttribute>(visibleAttributes.values());
    adapter.setAttributes(attributes);
  }

  /**
   * Copies only the entries whose value is visible in details, under their original keys.
   * getFields must not be null here, because entrySet on a null map throws NullPointerException.
   */
  private void collectVisibleAttributes(AdItem adItem) {
    for (Map.Entry<String, AdAttribute> field : adItem.getFields().entrySet()) {
      if (field.getValue().isVisibleInDetails()) {
        visibleAttributes.put(field.getKey(), field.getValue());
      }
    }
  }


  protected int getLayoutId() {
    return R.layout.view_item_details_ad_attributes;
  }
}
