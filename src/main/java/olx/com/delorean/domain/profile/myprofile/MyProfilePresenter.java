/*
 * Presents the logged-in user's own profile from the session repository. start reads the current
 * user and their counters when it is called, so a view must already be attached. The edit button
 * only forwards to the view.
 */
package olx.com.delorean.domain.profile.myprofile;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.profile.BaseProfilePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class MyProfilePresenter extends BaseProfilePresenter<MyProfileContract.View> implements MyProfileContract.Actions {

    public MyProfilePresenter(UserSessionRepository userSessionRepository, TrackingService trackingService) {
        super(userSessionRepository, trackingService);
    }

    @Override
    public User getUser() {
        // Read from the session on each call rather than cached.
        return userSessionRepository.getLoggedUser();
    }

    @Override
    public void start() {
        setUserData(getUser());
        view.setCounters(userSessionRepository.getLoggedUserMetadata());
    }

    @Override
    public void editButtonClicked() {
        view.openEditProfile();
    }

}
