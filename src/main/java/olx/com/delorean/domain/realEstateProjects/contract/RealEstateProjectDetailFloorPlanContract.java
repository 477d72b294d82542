/*
 * Links the floor plan tab to its presenter, which pushes the project's list of unit types into
 * the view.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.UnitTypesEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectDetailFloorPlanPresenter;

/**
 * Contract between the floor plan tab and its presenter.
 */
public interface RealEstateProjectDetailFloorPlanContract {

    interface View extends BaseView {
        RealEstateProjectDetailFloorPlanPresenter getPresenter();

        /**
         * The view receives every unit type of the project in a single call.
         */
        void setFloorPlanDataInView(List<UnitTypesEntity> unitTypes);
    }

    interface Actions {
    }
}
