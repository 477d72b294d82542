/*
 * Declares the price step contract: the view reads and sets the price text and shows validation
 * results, and the actions side saves the price, builds its Field model and tracks taps and
 * invalid prices.
 */
package olx.com.delorean.domain.posting.contract;

import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingPriceContract {

    interface View extends PostingBaseContract.View {

        PostingDraft getPostingDraft();

        String getPricePosting();

        void setPrice(String price);

        void showValidationErrors(AdValidationResults results);

    }

    interface Actions extends PostingBaseContract.Actions {

        void savePrice(String price);

        void trackTapNextStep(String itemId, boolean isAutomaticScreen);

        /**
         * Takes an already parsed double, while savePrice and getPriceFieldModel take the price as
         * a String.
         */
        void trackInvalidPrice(double price);

        Field getPriceFieldModel(String itemPrice);
    }
}
