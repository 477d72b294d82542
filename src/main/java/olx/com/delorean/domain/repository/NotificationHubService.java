package olx.com.delorean.domain.repository;

import io.b.r;

import olx.com.delorean.domain.home.NotificationUpdate;

public interface NotificationHubService {

    void initialize();

    void startActivity();

    void updateConfig();

    void markAllAsSeen();

    /**
     * Only getUnseenCount returns a result. The other calls are void.
     */
    r<NotificationUpdate> getUnseenCount();

}
