/*
 * Links the project detail screen to its presenter. The presenter loads the project by id and
 * pushes its data, images and errors to the view. It also relays dynamic-form and gallery update
 * events, and reports each tracked tap.
 */
package olx.com.delorean.domain.realEstateProjects.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormLoginUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.realEstateProjects.entity.ImageGalleryViewUpdateEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;

/**
 * Contract between the project detail screen and its presenter.
 */
public interface RealEstateProjectDetailContract {

    interface View extends BaseView {
        void setProjectDetailDataInView(RealEstateProjectItemDataEntity projectData);

        /**
         * Failures from loading are handed to the view as the raw Throwable.
         */
        void handleErrorResponse(Throwable throwable);

        void setProjectAmenities();

        void showShareDialog();

        void loadGalleryWithImages(List<PagerImage> images);

        void handleDynamicFormGetUpdate(DynamicFormGetUpdateEntity updateEntity);

        void handleDynamicFormPostUpdate(DynamicFormPostUpdateEntity updateEntity);

        void handleDynamicFormLoginUpdate(DynamicFormLoginUpdateEntity updateEntity);

        void handleImageGalleryViewUpdate(ImageGalleryViewUpdateEntity updateEntity);
    }

    interface Actions {
        /**
         * The id is a boxed Integer, so callers can pass null.
         */
        void loadData(Integer id);

        /**
         * Returns a boolean to the view instead of handling the back press itself.
         */
        boolean onBackPressed();

        void onSharePressed();

        boolean isUserLoggedIn();

        void getProjectImages();

        /**
         * Maps an incoming action string to the page action the dynamic form uses.
         */
        String getDynamicFormPageAction(String action);

        void dynamicFormUpdateListener();

        void trackProjectDetailPageClicks(String value);

        void trackEnquireNowButtonClick(String action);

        void trackShareButtonClick();

        /**
         * Tracking takes both the button action and a boxed value.
         */
        void trackProjectDetailFloorPlanCardClick(String buttonAction, Integer value);

        void trackProjectDetailGalleryImageView(String value, Integer imageIndex);
    }
}
