/*
 * Stores feature on/off flags by name; each read takes a default value along with the name.
 */
package olx.com.delorean.domain.repository;

public interface FeatureToggleRepository {

    void setFeatureEnabled(String feature, boolean enabled);

    boolean isFeatureEnabled(String feature, boolean defaultValue);

    void clearFeaturesStatus();
}
