/*
 * Produces the stored notification preferences as one Single: it first asks the account service
 * for credentials, then hands them to the repository, so a credentials failure ends the Single
 * with that error and the repository is never queried.
 */
package olx.com.delorean.domain.notificationpreferences;

import io.reactivex.Single;

import olx.com.delorean.domain.entity.NotificationPreferences;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.service.MyAccountService;

public class FetchNotificationPreferences {

    private final NotificationPreferencesRepository preferencesRepository;
    private final MyAccountService myAccountService;

    public FetchNotificationPreferences(NotificationPreferencesRepository preferencesRepository, MyAccountService myAccountService) {
        this.preferencesRepository = preferencesRepository;
        this.myAccountService = myAccountService;
    }

    public Single<NotificationPreferences> fetch() {
        return myAccountService.getCredentials()
                .flatMap(preferencesRepository::getNotificationPreferences);
    }
}
