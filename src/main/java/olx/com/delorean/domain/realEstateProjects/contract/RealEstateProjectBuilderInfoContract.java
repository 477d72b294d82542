/*
 * Links the about-the-builder tab to its presenter, which pushes a single builder entity into the
 * view.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.BuilderInformationEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectBuilderInfoPresenter;

/**
 * Contract between the about-the-builder tab and its presenter.
 */
public interface RealEstateProjectBuilderInfoContract {

    interface View extends BaseView {
        RealEstateProjectBuilderInfoPresenter getPresenter();

        void setBuilderInformationInView(BuilderInformationEntity builderInformation);
    }

    /**
     * Declares no methods, so the tab routes no user actions through this contract.
     */
    interface Actions {
    }
}
