/*
 * Extends the base profile contract with the edit flow: an edit-button action for the presenter
 * and an open-editor call for the view.
 */
package olx.com.delorean.domain.profile.myprofile;

import olx.com.delorean.domain.profile.BaseProfileContract;

public interface MyProfileContract extends BaseProfileContract {

    interface View extends BaseProfileContract.View {

        void openEditProfile();
    }

    interface Actions extends BaseProfileContract.Actions {

        void editButtonClicked();
    }
}
