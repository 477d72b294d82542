package olx.com.delorean.domain.repository;

import io.b.b_2;
import io.b.z;

import olx.com.delorean.domain.entity.NotificationPreferences;
import olx.com.delorean.domain.entity.user.UserCredentials;

/**
 * Both methods take the user credentials, so reads and updates are made per user.
 */
public interface NotificationPreferencesRepository {

    z<NotificationPreferences> getNotificationPreferences(UserCredentials userCredentials);

    b_2 updateNotificationPreferences(NotificationPreferences preferences, UserCredentials userCredentials);
}
