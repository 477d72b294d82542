/*
 * Declares the presenter actions that track image scrolling in ad galleries and image views in
 * project galleries, plus the matching view.
 */
package olx.com.delorean.domain.contract;

public interface ImagesGalleryContract {

    interface Actions {
        void trackItemScrollImage(String adId, int imageCount, String itemState);
        void trackProjectDetailGalleryImageView(String projectId, Integer eventLabel, Integer imagesSize);
    }

    interface View extends BaseView {
    }
}
