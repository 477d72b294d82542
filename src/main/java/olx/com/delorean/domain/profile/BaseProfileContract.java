/*
 * Holds the interfaces that both profile screens implement. View is what a presenter drives: the
 * name, the image or a default, the bio, the counters, navigation to the follow lists, and the
 * loading state. Actions are the taps the view passes back.
 */
package olx.com.delorean.domain.profile;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.ad.PhotoSet;

/**
 * What the own and the other users' profile screens share.
 */
public interface BaseProfileContract {

    interface View extends BaseView {
        /**
         * Returns the shared presenter type, so code common to both screens can reach it without
         * knowing which screen it is.
         */
        BaseProfilePresenter getPresenter();

        void setName(String username);

        void setImage(String image);

        void showDefaultImage(String userId);

        void setBio(String bio);

        void setCounters(Counters counters);

        /**
         * Both follow-list openers take the user id together with the name.
         */
        void openFollowersList(String userId, String username);

        void openFollowingsList(String userId, String username);

        void openImageFullScreen(List<PhotoSet> photoSet);

        void showLoading();

        void hideLoading();
    }

    interface Actions {
        void followersButtonClicked();

        void followingsButtonClicked();

        void imageClicked();
    }
}
