/*
 * Links the paged project listing to its presenter. init fixes the page URL, the filter and the
 * source. Each loadNextPage then shows progress and adds the new projects to the view, or reports
 * the error.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterEntity;
import olx.com.delorean.domain.realEstateProjects.presenter.RealEstateProjectListingPresenter;

/**
 * Contract between the project listing and its presenter.
 */
public interface RealEstateProjectListingContract {

    interface View extends BaseView {
        RealEstateProjectListingPresenter getPresenter();

        void showProgress();

        void hideProgress();

        /**
         * Takes only the newly loaded page of projects.
         */
        void addProjectsInView(List<RealEstateProjectItemDataEntity> newProjects);

        void handleErrorResponse(Throwable throwable);
    }

    interface Actions {
        void init(String pageUrl, RealEstateProjectListingFilterEntity filter, String source);

        void loadNextPage();

        /**
         * The list position is passed with the project for click tracking.
         */
        void trackProjectClick(RealEstateProjectItemDataEntity project, int position);
    }
}
