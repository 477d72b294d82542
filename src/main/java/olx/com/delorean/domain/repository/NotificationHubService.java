/*
 * Declares notification hub setup, config refresh, marking all as seen, and an Observable of
 * unseen-count updates.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.home.NotificationUpdate;

public interface NotificationHubService {

    void initialize();

    void startActivity();

    void updateConfig();

    void markAllAsSeen();

    Observable<NotificationUpdate> getUnseenCount();

}
