/*
 * Serializable configuration holding location info, rule maps, feature toggles, advertising
 * settings and lists of protected-URL regexes. The regex lists are returned by
 * getProtectedUrlsWhitelistRegexes.
 */
package olx.com.delorean.domain.entity.general_configuration;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.advertising.entity.AdvertisingConfig;

public class GeneralConfiguration implements Serializable {

  protected LocationInfo location;
  protected Map<String, Map<String, Map<String, Object>>> rules;
  protected List<Feature> features;
  protected AdvertisingConfig advertising = null;
  protected Map<String, List<String>> protectedUrlsSpec;

  public LocationInfo getLocation() {
    return location;
  }

  public Map<String, Map<String, Map<String, Object>>> getRules() {
    return rules;
  }

  public List<Feature> getFeatures() {
    return features;
  }

  public AdvertisingConfig getAdvertisingConfig() {
    return advertising;
  }

  public Map<String, List<String>> getProtectedUrlsWhitelistRegexes() {
    return protectedUrlsSpec;
  }

  /**
   * Checks only rules and features: rules must be non-null and there must be at least one feature.
   * Location, advertising and the URL specs may be null and the configuration still passes.
   */
  public boolean isValidConfiguration() {
    return rules != null && features != null && !features.isEmpty();
  }
}
