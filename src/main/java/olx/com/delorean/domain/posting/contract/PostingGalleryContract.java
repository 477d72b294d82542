/*
 * Declares the photo gallery step contract, in which the actions side judges step validity from
 * the available and approved image counts and the view enables or disables its next button.
 */
package olx.com.delorean.domain.posting.contract;

public interface PostingGalleryContract {

    interface View extends PostingBaseContract.View {

        void onStepValid();

        void onStepInvalid();

        void enableNextButton(boolean enable);

    }

    interface Actions extends PostingBaseContract.Actions {

        boolean stepValidation(int availableImages, int approvedImages);
    }

}
