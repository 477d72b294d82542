/*
 * Links the disclaimer tab to its presenter, which pushes the disclaimer text to the view.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDisclaimerPresenter;

/**
 * Contract between the disclaimer tab and its presenter.
 */
public interface RealEstateProjectDisclaimerContract {

    interface View extends BaseView {
        RealEstateProjectDisclaimerPresenter getPresenter();

        void setDisclaimerInView(String disclaimer);
    }

    interface Actions {
    }
}
