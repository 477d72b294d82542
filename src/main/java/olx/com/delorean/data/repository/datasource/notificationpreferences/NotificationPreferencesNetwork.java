/*
 * Implements the notification preferences repository over NotificationPreferencesClient. Each call
 * identifies the user by the notification token and user id from the credentials, and adds the app
 * brand and country code fixed at construction. Reads convert the entity to the domain object.
 * Updates convert the domain object to an entity and complete without a value.
 */
package olx.com.delorean.data.repository.datasource.notificationpreferences;

import io.reactivex.Completable;
import io.reactivex.Single;

import olx.com.delorean.data.entity.notificationpreference.NotificationPreferencesEntity;
import olx.com.delorean.data.net.NotificationPreferencesClient;
import olx.com.delorean.domain.entity.NotificationPreferences;
import olx.com.delorean.domain.entity.user.UserCredentials;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;

public class NotificationPreferencesNetwork implements NotificationPreferencesRepository {

    private final NotificationPreferencesClient client;
    private final String appBrand;
    private final String appCountryCode;

    public NotificationPreferencesNetwork(NotificationPreferencesClient client, String appBrand, String appCountryCode) {
        this.client = client;
        this.appBrand = appBrand;
        this.appCountryCode = appCountryCode;
    }

    @Override
    public Single<NotificationPreferences> getNotificationPreferences(UserCredentials userCredentials) {
        // Argument order is token, brand, country code, user id. On success the entity is mapped
        // to domain preferences.
        return client.getNotificationPreferences(userCredentials.getNotificationToken(), appBrand, appCountryCode, userCredentials.getUserId())
                .map(NotificationPreferencesEntity::toPreferences);
    }

    @Override
    public Completable updateNotificationPreferences(NotificationPreferences preferences, UserCredentials userCredentials) {
        // The client's Completable is returned directly, so nothing is emitted beyond completion
        // or an error.
        return client.updateNotificationPreferences(userCredentials.getNotificationToken(), appBrand,
                appCountryCode, userCredentials.getUserId(), NotificationPreferencesEntity.fromPreferences(preferences));
    }
}
