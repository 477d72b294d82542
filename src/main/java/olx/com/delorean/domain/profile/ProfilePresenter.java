/*
 * Profile container presenter. On start it sets up the action bar and then picks which fragment to
 * show. It compares the profile's user id with the logged-in user's id from UserSessionRepository.
 */
package olx.com.delorean.domain.profile;

import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public class ProfilePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Actions {

    private final UserSessionRepository userSessionRepository;

    public ProfilePresenter(UserSessionRepository userSessionRepository) {
        this.userSessionRepository = userSessionRepository;
    }

    @Override
    public void start() {
        view.setUpActionBar();
        showProperFragment();
    }

    @Override
    public void showProperFragment() {
        String userId = getUserId();
        // Shows the other-profile fragment only when there is a non-empty id that differs from the
        // logged-in id. For example, profile id "42" with logged id "7" gives the other profile,
        // while an empty id or a matching id gives my profile.
        if(!TextUtils.isEmpty(userId) && !userSessionRepository.getUserIdLogged().equals(userId)) {
            view.initOtherProfileFragment();
        } else {
            view.initMyProfileFragment();
        }
    }

    private String getUserId() {
        User user = view.getProfileUser();
        // A profile User from the view takes priority, and its id is used. The view's plain user
        // id string is the fallback only when no User is given.
        return user != null ? user.getId() : view.getProfileUserId();
    }
}
