package olx.com.delorean.domain.realEstateProjects.contract;

import olx.com.delorean.domain.contract.BaseView;

/**
 * Contract between the project location tab and its presenter.
 */
public interface RealEstateProjectLocationInfoContract {

    interface View extends BaseView {
        void setProjectLocationDetailsInView();
    }

    interface Actions {
        void trackMapClick(Integer id);
    }
}
