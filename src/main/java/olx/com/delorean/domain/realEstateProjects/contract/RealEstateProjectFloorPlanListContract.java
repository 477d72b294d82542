/*
 * Links the list of units of one unit type to its presenter. The presenter receives the project id
 * and tab position through setters, then pushes the images and the item rows to the view together.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.entity.ProjectImagesEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectFloorPlanListPresenter;

/**
 * Contract between the list of units of one unit type and its presenter.
 */
public interface RealEstateProjectFloorPlanListContract {

    interface View extends BaseView {
        RealEstateProjectFloorPlanListPresenter getPresenter();

        /**
         * Images and rows arrive in the same call, so the view gets both at once.
         */
        void setFloorPlanListInView(ArrayList<ProjectImagesEntity> images, List<BaseEntity> items);
    }

    interface Actions {
        void setProjectId(int projectId);

        /**
         * Plain setters with no load step, so both values must be set before the presenter uses
         * them.
         */
        void setTabPosition(int tabPosition);
    }
}
