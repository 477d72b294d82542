package olx.com.delorean.domain.service;

/**
 * Keeps the stored configuration of the current country up to date.
 */
public interface UpdateCountryConfigurationService {

    void checkAndUpdateCountryConfiguration();

    void updateCountryConfiguration();

    void clearLastUpdate();
}
