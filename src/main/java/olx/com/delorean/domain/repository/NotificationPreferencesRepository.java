/*
 * Declares reading and writing a user's notification preferences with RxJava. Each call takes the
 * user's credentials. A read emits one value through a Single, and an update signals only
 * completion or error.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import olx.com.delorean.domain.entity.NotificationPreferences;
import olx.com.delorean.domain.entity.user.UserCredentials;

public interface NotificationPreferencesRepository {

    Single<NotificationPreferences> getNotificationPreferences(UserCredentials userCredentials);

    Completable updateNotificationPreferences(NotificationPreferences preferences, UserCredentials userCredentials);
}
