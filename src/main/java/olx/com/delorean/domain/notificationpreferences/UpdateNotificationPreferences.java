/*
 * Saves a new pair of notification preference values for the account: credentials are fetched
 * first, then a NotificationPreferences built from both arguments is sent to the repository, and
 * the returned Completable finishes when that write does or fails with either step's error.
 */
package olx.com.delorean.domain.notificationpreferences;

import io.reactivex.Completable;

import olx.com.delorean.domain.entity.NotificationPreferences;
import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.service.MyAccountService;

public class UpdateNotificationPreferences {

    public UpdateNotificationPreferences(NotificationPreferencesRepository preferencesRepository, MyAccountService myAccountService) {
        this.preferencesRepository = preferencesRepository;
        this.myAccountService = myAccountService;
    }

    private final NotificationPreferencesRepository preferencesRepository;
    private final MyAccountService myAccountService;

    public Completable update(final boolean toggleRecommendations, final boolean toggleSpecialCommunications) {
        UpdateNotificationPreferences preferences = this;
        return myAccountService.getCredentials()
                .flatMapCompletable(userCredentials -> {
                    // Both values are written together as passed; nothing is read from or merged
                    // with the stored preferences.
                    NotificationPreferences currentPreferences = new NotificationPreferences(toggleRecommendations, toggleSpecialCommunications);
                    return preferences.preferencesRepository.updateNotificationPreferences(currentPreferences, userCredentials);
                });
    }
}
