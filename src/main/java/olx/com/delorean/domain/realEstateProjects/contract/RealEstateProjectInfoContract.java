/*
 * Links the about-the-project tab to its presenter, which pushes the project's item data into the
 * view.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectInfoPresenter;

/**
 * Contract between the about-the-project tab and its presenter.
 */
public interface RealEstateProjectInfoContract {

    interface View extends BaseView {
        RealEstateProjectInfoPresenter getPresenter();

        /**
         * Receives the same item data type that the detail screen uses.
         */
        void setProjectInformationInView(RealEstateProjectItemDataEntity projectInformation);
    }

    interface Actions {
    }
}
