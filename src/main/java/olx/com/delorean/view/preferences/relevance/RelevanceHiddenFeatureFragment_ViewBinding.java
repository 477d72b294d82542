/*
 * Binds seven views of the relevance layout to RelevanceHiddenFeatureFragment's fields by id and
 * clears them again on unbind. It wires no listeners; the fragment registers its own in
 * showFeedSettings.
 */
package olx.com.delorean.view.preferences.relevance;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class RelevanceHiddenFeatureFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as released.
   */
  private RelevanceHiddenFeatureFragment target;

  public RelevanceHiddenFeatureFragment_ViewBinding(RelevanceHiddenFeatureFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the error
    // message names the field.
    target.searchFeedSwitch = Utils.findRequiredViewAsType(source, R.id.preference_relevance_search_feed_switch, "field 'searchFeedSwitch'", SwitchCompat.class);
    target.homeFeedSwitch = Utils.findRequiredViewAsType(source, R.id.preference_relevance_home_feed_switch, "field 'homeFeedSwitch'", SwitchCompat.class);
    target.feedSpellSwitch = Utils.findRequiredViewAsType(source, R.id.preference_relevance_feed_spell_switch, "field 'feedSpellSwitch'", SwitchCompat.class);
    target.homeFeedVersionInput = Utils.findRequiredViewAsType(source, R.id.preference_home_feed_version_input, "field 'homeFeedVersionInput'", EditText.class);
    target.searchFeedVersionInput = Utils.findRequiredViewAsType(source, R.id.preference_search_feed_version_input, "field 'searchFeedVersionInput'", EditText.class);
    target.adCarouselRadioGroup = Utils.findRequiredViewAsType(source, R.id.preference_relevance_item_recommendation_option, "field 'adCarouselRadioGroup'", RadioGroup.class);
    target.carouselVersionInput = Utils.findRequiredViewAsType(source, R.id.preference_relevance_carousel_version, "field 'carouselVersionInput'", EditText.class);
  }

  @Override
  public void unbind() {
    RelevanceHiddenFeatureFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views once they are released;
    // listeners the fragment added stay on the views.
    target.searchFeedSwitch = null;
    target.homeFeedSwitch = null;
    target.feedSpellSwitch = null;
    target.homeFeedVersionInput = null;
    target.searchFeedVersionInput = null;
    target.adCarouselRadioGroup = null;
    target.carouselVersionInput = null;
  }
}
