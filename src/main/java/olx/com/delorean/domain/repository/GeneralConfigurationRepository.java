package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.general_configuration.GeneralConfiguration;

public interface GeneralConfigurationRepository {

    /**
     * The file read returns its result synchronously, while getGeneralConfiguration below returns
     * Observable.
     */
    boolean shouldLoadFromFile();

    GeneralConfiguration getGeneralConfigurationFromFile();

    void saveGeneralConfiguration(final GeneralConfiguration configuration);

    Observable<GeneralConfiguration> getGeneralConfiguration();

}
