/*
 * Presenter for an image gallery. It forwards two tracking events to TrackingService and holds an
 * image list that callers store and read through its getter and setter. The start method and the
 * setView override add no behaviour beyond the base class, so the view plays no part in the
 * tracking calls.
 */
package olx.com.delorean.domain.presenter;

import java.util.List;

import olx.com.delorean.domain.contract.ImagesGalleryContract;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.repository.TrackingService;

public class ImageGalleryPresenter extends BasePresenter<ImagesGalleryContract.View> implements ImagesGalleryContract.Actions {

    private TrackingService trackingService;
    /**
     * Only written and read through the accessors below; no method of this presenter uses it.
     */
    private List<PagerImage> imageList;

    public ImageGalleryPresenter(TrackingService trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        ImagesGalleryContract.View view = getView();
    }

    @Override
    public void setView(ImagesGalleryContract.View view) {
        super.setView(view);
    }

    @Override
    public void trackProjectDetailGalleryImageView(String adId, Integer totalImages, Integer positionImage) {
        // Sends the ad id, total and position to the real estate project image event, with the
        // constant 0 passed in the third argument.
        trackingService.realEstateProjectDetailViewImage(adId, totalImages, 0, positionImage);
    }

    @Override
    public void trackItemScrollImage(String adId, int imagePosition, String imageUrl) {
        // Passes the ad id, position and URL through unchanged to the scroll tracking event.
        trackingService.itemScrollImage(adId,imagePosition,imageUrl);
    }

    public List<PagerImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<PagerImage> imageList) {
        this.imageList = imageList;
    }
}
