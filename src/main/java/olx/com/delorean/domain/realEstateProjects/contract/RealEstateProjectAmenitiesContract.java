/*
 * Links the amenities tab to its presenter. The presenter builds a flat list of rows, and the view
 * fills its adapter from it.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.BaseEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectAmenitiesPresenter;

/**
 * Contract between the amenities tab and its presenter.
 */
public interface RealEstateProjectAmenitiesContract {

    interface View extends BaseView {
        RealEstateProjectAmenitiesPresenter getPresenter();

        void setAdapterData();
    }

    interface Actions {
        /**
         * Returns rows of mixed BaseEntity types, each drawn by its view type. The caller supplies
         * the heading for the minor amenities.
         */
        List<BaseEntity> getAmenitiesDisplayList(String nonCriticalHeading);
    }
}
