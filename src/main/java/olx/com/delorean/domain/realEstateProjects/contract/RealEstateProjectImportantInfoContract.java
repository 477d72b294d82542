/*
 * Links the important-information tab to its presenter, which pushes one data entity into the
 * view.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectImportantInfoDataEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectImportantInfoPresenter;

/**
 * Contract between the important-information tab and its presenter.
 */
public interface RealEstateProjectImportantInfoContract {

    interface View extends BaseView {
        RealEstateProjectImportantInfoPresenter getPresenter();

        /**
         * The whole tab content arrives as a single entity in one call.
         */
        void setImportantInfoInView(RealEstateProjectImportantInfoDataEntity importantInfo);
    }

    interface Actions {
    }
}
