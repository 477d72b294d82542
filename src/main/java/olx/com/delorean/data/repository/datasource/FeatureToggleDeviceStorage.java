/*
 * Answers named on/off feature questions from a JSON list of features kept under the FEATURES key
 * of the private preferences file named by PANAMERA_PREFERENCES. setFeatures replaces the whole
 * list, and every query method reads and parses that list again before looking for one exact
 * feature name. A missing list or a missing name reads as disabled.
 */
package olx.com.delorean.data.repository.datasource;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.general_configuration.Feature;
import olx.com.delorean.domain.repository.FeatureToggleService;

public class FeatureToggleDeviceStorage extends PreferenceDataSource implements FeatureToggleService {

  private static final String PANAMERA_PREFERENCES = "panamera_preferences";
  private static final String FEATURES = "features";

  public FeatureToggleDeviceStorage(Context context, Gson gson) {
    super(context.getSharedPreferences(PANAMERA_PREFERENCES, Context.MODE_PRIVATE), gson);
  }

  /**
   * Returns the enabled flag of the first feature whose name equals the argument exactly, so with
   * duplicate names the earliest entry decides. An absent list (empty default), a list that
   * decodes to null, or a name not in the list all give false. Example: a stored list holding only
   * an enabled "email_login" makes isEmailLoginEnabled true and isGDPREnabled false.
   */
  private boolean isFeatureEnable(String features) {
    List<Feature> featureList = getJsonPreference(FEATURES, new TypeToken<List<Feature>>() {
    }.getType(), new ArrayList<Feature>());
    if (featureList != null) {
      for (Feature feature : featureList) {
        if (feature.getName().equals(features)) {
          return feature.isEnabled();
        }
      }
    }
    return false;
  }

  @Override
  public void setFeatures(List<Feature> features) {
    // A null list removes the key, after which every query returns false.
    setJsonPreference(FEATURES, features);
  }

  @Override
  public boolean isEmailLoginEnabled() {
    return isFeatureEnable("email_login");
  }

  @Override
  public boolean isPhoneLoginVerificationEnable() {
    return isFeatureEnable("challenges_phone_login");
  }

  @Override
  public boolean isMandatoryLoginEnabled() {
    return isFeatureEnable("mandatory_login");
  }

  @Override
  public boolean isGoogleLoginEnabled() {
    return isFeatureEnable("google_login");
  }

  @Override
  public boolean isMonetizationEnabled() {
    return isFeatureEnable("monetizer");
  }

  @Override
  public boolean isAskReviewEnabled() {
    return isFeatureEnable("ask_review");
  }

  @Override
  public boolean isPostingVerificationEnabled() {
    return isFeatureEnable("lister_verification_sms");
  }

  @Override
  public boolean isGDPREnabled() {
    return isFeatureEnable("terms_gdpr");
  }
}
