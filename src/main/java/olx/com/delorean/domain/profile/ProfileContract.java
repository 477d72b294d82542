/*
 * MVP contract for the profile container. The view supplies a profile User or user id and shows
 * either the own-profile or the other-profile fragment. The single action chooses between them.
 */
package olx.com.delorean.domain.profile;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.user.User;

public interface ProfileContract {

    interface View extends BaseView {

        String getProfileUserId();

        User getProfileUser();

        void initMyProfileFragment();

        void initOtherProfileFragment();

        void setUpActionBar();

    }

    interface Actions {

        void showProperFragment();
    }
}
