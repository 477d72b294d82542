/*
 * Validates the gallery step of posting by comparing the number of chosen images with the
 * category's minimum; start does nothing.
 */
package olx.com.delorean.domain.posting.presenter;

import olx.com.delorean.domain.posting.contract.PostingGalleryContract;
import olx.com.delorean.domain.repository.CategorizationRepository;

public class PostingGalleryPresenter extends PostingBasePresenter implements PostingGalleryContract.Actions {

    public PostingGalleryPresenter(CategorizationRepository categorizationRepository) {
        super(categorizationRepository);
    }

    @Override
    public void start() {

    }

    @Override
    public boolean stepValidation(int imagesCount, int categoryMinPhotos) {
        final PostingGalleryContract.View view = (PostingGalleryContract.View) this.getView();
        // Equal counts pass, e.g. a minimum of 3 accepts 3 images but not 2; the next button is
        // set first, then exactly one of the step callbacks runs.
        boolean isGalleryStepValid = imagesCount >= categoryMinPhotos;

        view.enableNextButton(isGalleryStepValid);

        if (isGalleryStepValid) {
            view.onStepValid();
        } else {
            view.onStepInvalid();
        }

        return isGalleryStepValid;
    }
}
