/*
 * Shared base for profile presenters. Subclasses supply the profile's User through getUser, and
 * this class turns button clicks into view navigation calls. Each click handler reads getUser
 * again and does nothing when it returns null. setUserData fills the view's name, bio and image
 * from a User that must not be null.
 */
package olx.com.delorean.domain.profile;

import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public abstract class BaseProfilePresenter<T extends BaseProfileContract.View> extends BasePresenter<T>
        implements BaseProfileContract.Actions {

    protected final UserSessionRepository userSessionRepository;
    protected final TrackingService trackingService;

    public BaseProfilePresenter(UserSessionRepository userSessionRepository,
                                TrackingService trackingService){
        this.userSessionRepository = userSessionRepository;
        this.trackingService = trackingService;
    }

    @Override
    public void followersButtonClicked() {
        User user = getUser();
        if(user != null) {
            view.openFollowersList(user.getId(), user.getName());
        }
    }

    @Override
    public void followingsButtonClicked() {
        User user = getUser();
        if(user != null) {
            view.openFollowingsList(user.getId(), user.getName());
        }
    }

    @Override
    public void imageClicked() {
        User user = getUser();
        // A user that exists but has no photo makes the click a no-op, so the full screen view is
        // never opened with no images.
        if(user != null && user.hasPhoto()) {
            view.openImageFullScreen(user.getImages());
        }
    }

    /**
     * The user must not be null, since getName is called on it straight away. The bio is set only
     * when about is not empty, so an empty about leaves the view's bio unchanged.
     */
    protected void setUserData(User user){
        view.setName(user.getName());
        String about = user.getAbout();
        if(!TextUtils.isEmpty(about)){
            view.setBio(about);
        }

        // Called every time and before the photo check, so for a user with a photo, setImage with
        // the BIG image URL comes after the default image.
        view.showDefaultImage(user.getId());

        if (user.hasPhoto()){
            view.setImage(user.getFirstImage(PhotoSize.BIG).getUrl());
        }
    }

    public abstract User getUser();
}
